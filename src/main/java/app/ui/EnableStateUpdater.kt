/*
 * Returns a copy of the categories state marked as loading, with any earlier error cleared.
 */
package app.ui

object EnableStateUpdater : (CategoriesScreenState) -> CategoriesScreenState {
    override fun invoke(value: CategoriesScreenState) = value.copy(isLoading = true, error = null)
}
