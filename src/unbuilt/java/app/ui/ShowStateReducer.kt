package app.ui

/**
 * Reducer that sets hasSubscription to true and keeps other fields.
 */
object ShowStateReducer : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState): ModScreenState {
        return state.copy(hasSubscription = true)
    }
}
