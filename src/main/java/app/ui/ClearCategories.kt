package app.ui

/**
 * A reducer that empties the selection and resets progress to 0.
 */
object ClearCategories : (ModManagerState) -> ModManagerState {
    override fun invoke(state: ModManagerState): ModManagerState {
        return state.copy(checked = emptyList(), progress = 0F)
    }
}
