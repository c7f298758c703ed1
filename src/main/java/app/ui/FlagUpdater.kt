/*
 * Suspending callback that writes the given boolean into the hasSubscription field of the
 * categories view model's state.
 */
package app.ui

class FlagUpdater(
    private val viewModel: CategoriesViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        viewModel.updateState { state ->
            state.copy(hasSubscription = enabled)
        }
    }
}
