/*
 * Copies loaded stories into the categories state, and any LoadState other than Content leaves the
 * state unchanged.
 */
package app.ui

import app.state2.LoadState
import story.Story

class SuccessStateUpdater(private val viewModel: CategoriesViewModel) : suspend (LoadState<List<Story>>) -> Unit {
    override suspend fun invoke(state: LoadState<List<Story>>) {
        if (state is LoadState.Content) {
            viewModel.updateState { s -> s.copy(stories = state.value) }
        }
    }
}
