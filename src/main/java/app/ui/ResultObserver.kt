/*
 * Applies category load results to the mods list view model's state by setting either the title or
 * an error message.
 */
package app.ui

import app.data.Category
import app.state2.LoadState
import app.support.toErrorMessage

class ResultObserver(private val viewModel: ModsListViewModel): suspend (LoadState<Map<String, Category>>) -> Unit {
    override suspend fun invoke(result: LoadState<Map<String, Category>>) = with(viewModel) {
        when(result) {
            is LoadState.Content -> updateState { s ->
                val categories = result.value
                // Uses the name of the category keyed by the view model's current category, or an
                // empty string if no key matches.
                s.copy(title = categories[viewModel.state.category]?.name ?: "")
            }
            is LoadState.Error -> updateState { s ->
                s.copy(error = result.error.toErrorMessage())
            }
            // Loading leaves the state unchanged.
            LoadState.Loading -> Unit
        }
    }
}
