package app.ui

import androidx.lifecycle.viewModelScope
import app.data.ModsDbEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ItemsCollector(private val viewModel: ModsViewModel) :
    FlowCollector<List<ModsDbEntity>> {

    override suspend fun emit(value: List<ModsDbEntity>) {
        // The received list replaces items before observation starts.
        viewModel.updateState { s ->
            s.copy(items = value)
        }
        // Runs on every emission, each time launching a new observe() collection.
        viewModel.modsStorage.observe()
            .onEach(
                Idautoincrementcollector(viewModel)
            )
            .launchIn(viewModel.viewModelScope)
    }

}
