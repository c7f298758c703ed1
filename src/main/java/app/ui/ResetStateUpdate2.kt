package app.ui

/**
 * Returns a copy of the state with showUninstallDialog set to false.
 */
object ResetStateUpdate2 : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState) =
        state.copy(showUninstallDialog = false)
}
