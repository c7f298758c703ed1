package app.comparison

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FavoriteIdsCollector(
    private val viewModel: FavoriteViewModel
) {
    private var modsJob: Job? = null

    fun collect(favoriteIds: List<Int>) {
        viewModel.updateState { s -> s.copy(favorites = favoriteIds) }
        // An empty list only updates favorites and leaves mods as it was; every non-empty call
        // replaces the previous collection.
        if (favoriteIds.isNotEmpty())
            ResultHandler(viewModel).let { handler ->
                modsJob?.cancel()
                modsJob = viewModel.useCase.observeMods()
                    .onEach(handler::handle)
                    .launchIn(viewModel.viewModelScope)
            }
    }
}
