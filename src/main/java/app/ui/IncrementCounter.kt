/*
 * Reducer that adds one to itemsClickCount, applied on each category click.
 */
package app.ui

object IncrementCounter : (CategoriesScreenState) -> CategoriesScreenState {
    override fun invoke(state: CategoriesScreenState): CategoriesScreenState {
        return state.copy(itemsClickCount = state.itemsClickCount + 1)
    }
}
