package app.ui

/**
 * Clears the loading flag and shows the given message as the error.
 */
internal class ErrorStateUpdater(private val message: String)
    : (CategoriesState) -> CategoriesState {
    override fun invoke(state: CategoriesState): CategoriesState {
        return state.copy(isLoading = false, error = message)
    }
}
