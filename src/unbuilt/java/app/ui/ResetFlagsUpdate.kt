package app.ui

/**
 * Returns a copy of the state with allModsLoaded set to true.
 */
object ResetFlagsUpdate : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState) =
        state.copy(allModsLoaded = true)
}
