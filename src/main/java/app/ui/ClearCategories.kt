package app.ui

/**
 * A reducer that empties the items and resets progress to 0.
 */
object ClearCategories : (ModManagerState) -> ModManagerState {
    override fun invoke(state: ModManagerState): ModManagerState {
        return state.copy(installed = emptyList(), progress = 0F)
    }
}
