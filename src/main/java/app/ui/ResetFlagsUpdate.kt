package app.ui

/**
 * Returns a copy of the state with showUninstallDialog set to true.
 */
object ResetFlagsUpdate : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState) =
        state.copy(showUninstallDialog = true)
}
