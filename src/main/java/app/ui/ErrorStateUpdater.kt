/*
 * A state reducer that stops loading and sets the error message, keeping other fields.
 */
package app.ui

internal class ErrorStateUpdater(private val message: String)
    : (CategoriesScreenState) -> CategoriesScreenState {
    override fun invoke(state: CategoriesScreenState): CategoriesScreenState {
        return state.copy(isLoading = false, error = message)
    }
}
