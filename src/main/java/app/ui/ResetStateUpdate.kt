package app.ui

/**
 * Closes the install-game dialog and skips it for the installs that follow.
 */
object ResetStateUpdate : Function1<ModScreenState, ModScreenState> {
    override fun invoke(state: ModScreenState): ModScreenState = state.copy(
        showInstallGameDialog = false,
        skipInstallGameDialog = true
    )
}
