package app.ui

/**
 * Stores the given index as the selected index in the view model state.
 */
class SetIndexCoroutine(private val viewModel: CategoriesViewModel) : suspend (Int) -> Unit {
    override suspend fun invoke(index: Int) {
        viewModel.updateState { s -> s.copy(selectedIndex = index) }
    }
}
