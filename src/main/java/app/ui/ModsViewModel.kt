/*
 * Holds the mod manager state. On creation it reports the screen once and starts feeding the mods
 * list from the repository into that state.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import analytics.EventSender
import analytics.ScreenEvent
import app.mods.FilesRefresher
import app.mods.FilesStorage
import app.mods.ModsStorage
import app.mods.ModsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.StateViewModel

class ModsViewModel @Inject constructor(
    context: Context,
    val sender: EventSender,
    useCase: ModsUseCase,
    val modsStorage: ModsStorage,
    filesStorage: FilesStorage
) : StateViewModel<ModManagerState>(ModManagerState()) {
    internal val filesStorage = FilesRefresher(filesStorage)
    val workManager = WorkManager.getInstance(context)

    init {
        sender.send(ScreenEvent("mods_manager", "name", "main", "mods_manager"))
        // Each emitted mods list goes to an ItemsCollector for this model; collection runs in
        // viewModelScope and stops when the model is cleared.
        useCase.repository.getMods()
            .onEach(ItemsCollector(this@ModsViewModel)::emit)
            .launchIn(viewModelScope)
    }

}
