/*
 * Collects load states for the mods list and reacts only to errors; content and loading states
 * pass through with no effect.
 */
package app.ui

import app.data.Mod
import app.state2.LoadState
import app.support.toErrorMessage
import kotlinx.coroutines.flow.FlowCollector

class ItemsLoadCollector(private val viewModel: ModsListViewModel) :
    FlowCollector<LoadState<List<Mod>>> {
    override suspend fun emit(value: LoadState<List<Mod>>) {
        when (value) {
            is LoadState.Content -> {
                // ignore
            }
            is LoadState.Error -> {
                // The message is built once, so analytics and the screen state get the same text.
                val errorText = value.error.toErrorMessage()
                viewModel.analytics.logError("mods_list_error_load_items", mapOf("error" to errorText))
                // ShowErrorStateUpdate puts this text into the state's category field.
                viewModel.updateState(ShowErrorStateUpdate(errorText))
            }
            LoadState.Loading -> {
                // ignore
            }
        }
    }
}
