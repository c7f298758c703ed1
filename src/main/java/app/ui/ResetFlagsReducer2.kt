/*
 * Reducer that returns the state copied with showCategories set to true.
 */
package app.ui

// --- Reducer ---
object ResetFlagsReducer2 : (CategoriesScreenState) -> CategoriesScreenState {
    override fun invoke(state: CategoriesScreenState) = state.copy(showCategories = true)
}
