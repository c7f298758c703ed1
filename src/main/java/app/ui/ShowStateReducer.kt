package app.ui

/**
 * Reducer that sets isLoading to true and keeps other fields.
 */
object ShowStateReducer : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState): ModScreenState {
        return state.copy(isLoading = true)
    }
}
