package app.comparison

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FavoriteIdsCollector(
    private val viewModel: FavoriteViewModel
) {
    fun collect(favoriteIds: List<Int>) {
        viewModel.updateState { s -> s.copy(favorites = favoriteIds) }
        // An empty list only updates favorites and leaves mods as it was; every non-empty call
        // starts a new collection.
        if (favoriteIds.isNotEmpty())
            ResultHandler(viewModel).let { handler ->
                viewModel.useCase.observeMods()
                    .onEach(handler::handle)
                    .launchIn(viewModel.viewModelScope)
            }
    }
}
