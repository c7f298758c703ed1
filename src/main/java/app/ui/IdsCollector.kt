package app.ui

import kotlinx.coroutines.flow.FlowCollector

class IdsCollector(private val viewModel: ModsListViewModel) : FlowCollector<List<Int>> {
    /**
     * Each emission replaces favorites with the list as received.
     */
    override suspend fun emit(value: List<Int>) {
        viewModel.updateState { s -> s.copy(favorites = value) }
    }

}
