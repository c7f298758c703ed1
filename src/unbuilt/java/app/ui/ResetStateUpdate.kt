package app.ui

/**
 * Closes the report and login dialogs but opens the install-game dialog.
 */
object ResetStateUpdate : Function1<ModScreenState, ModScreenState> {
    override fun invoke(state: ModScreenState): ModScreenState = state.copy(
        showReportDialog = false,
        showInstallGameDialog = true,
        showLoginDialog = false
    )
}
