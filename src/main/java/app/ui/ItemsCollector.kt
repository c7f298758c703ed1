package app.ui

import androidx.lifecycle.viewModelScope
import app.data.ModsDbEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ItemsCollector(private val viewModel: ModsViewModel) :
    FlowCollector<List<ModsDbEntity>> {

    private var imagesJob: Job? = null

    override suspend fun emit(value: List<ModsDbEntity>) {
        // The received list replaces installed before observation starts.
        viewModel.updateState { s ->
            s.copy(installed = value)
        }
        // Runs on every emission, each time replacing the previous modsFlow collection that keeps the
        // image url of every stored mod by its id.
        imagesJob?.cancel()
        imagesJob = viewModel.modsStorage.modsFlow
            .onEach { mods ->
                viewModel.updateState { s -> s.copy(images = mods.associate { it.id to it.image.url }) }
            }
            .launchIn(viewModel.viewModelScope)
    }

}
