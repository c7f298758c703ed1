package app.ui

/**
 * Returns a copy of the state with showAdCoinsMenu set to false.
 */
object ClearStateUpdate : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState) =
        state.copy(showAdCoinsMenu = false)
}
