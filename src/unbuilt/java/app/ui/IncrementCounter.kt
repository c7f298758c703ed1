package app.ui

/**
 * A reducer that adds one to the click counter.
 */
object IncrementCounter : (CategoriesState) -> CategoriesState {
    override fun invoke(state: CategoriesState): CategoriesState {
        return state.copy(itemsClickCount = state.itemsClickCount + 1)
    }
}
