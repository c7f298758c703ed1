package app.ui

/**
 * A reducer that empties the items and resets progress to 0.
 */
object ClearCategories : (ModsState) -> ModsState {
    override fun invoke(state: ModsState): ModsState {
        return state.copy(items = emptyList(), progress = 0F)
    }
}
