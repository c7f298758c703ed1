package app.ui

/**
 * Stores the given index as the coin balance in the view model state.
 */
class SetIndexCoroutine(private val viewModel: CategoriesViewModel) : suspend (Int) -> Unit {
    override suspend fun invoke(index: Int) {
        viewModel.updateState { s -> s.copy(coins = index) }
    }
}
