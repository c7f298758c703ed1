package app.ui

/**
 * Returns a copy of the state with adLoaded set to false.
 */
object ClearStateUpdate : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState) =
        state.copy(adLoaded = false)
}
