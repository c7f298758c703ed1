package app.ui

/**
 * Returns a copy of the state with allModsLoaded set to false.
 */
object ResetStateUpdate2 : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState) =
        state.copy(allModsLoaded = false)
}
