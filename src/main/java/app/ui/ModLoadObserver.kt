/*
 * Reacts to each mod load result: on success it records analytics, builds the mod and save file
 * name lists, publishes the mod into screen state, then starts background work, and on failure it
 * records and posts an error message. A Loading result changes nothing. Success updates state
 * twice, first through ModLoadedStateUpdate and later through ModFoldersStateUpdate once
 * checkFolders has finished, and that second update is the only place here that sets isLoading to
 * false. All launched work runs in the view model's scope.
 */
package app.ui

import android.os.Environment
import androidx.lifecycle.viewModelScope
import app.data.Mod
import app.events.postError
import app.mods.FileFilter
import app.ui.ModScreenState
import app.state2.LoadState
import app.support.toErrorMessage
import app.support.withIndexPrefix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ModLoadObserver(private val viewModel: ModViewModel) {

    suspend fun emit(value: LoadState<Mod>) {
        // Loading is ignored, so state stays as it was until Content or Error arrives.
        when (value) {
            is LoadState.Loading -> {}
            is LoadState.Content -> {
                val mod = value.value
                viewModel.analytics.track("mod_load_success", mapOf("name" to mod.name, "id" to mod.id))
                // Both lists are filtered from the same mod.files by FileFilter category, and each
                // name goes through withIndexPrefix with mod.id before being used for the
                // installed checks.
                val modsNames = viewModel.filterFiles(mod.files, FileFilter.MODS).map { it.name.withIndexPrefix(mod.id) }
                val savesNames = viewModel.filterFiles(mod.files, FileFilter.SAVES).map { it.name.withIndexPrefix(mod.id) }
                // Published before the folder checks, so the mod is in state while disk probing is
                // still running.
                viewModel.updateState(ModLoadedStateUpdate(mod, modsNames, savesNames))
                // Launched rather than awaited, so emit returns without waiting for the disk
                // checks.
                viewModel.viewModelScope.launch { checkFolders(mod, modsNames, savesNames) }
                // Each favorites list from the repository is handed to a fresh
                // ModsSelectionCollector for this view model.
                viewModel.downloadUseCase.repository.getFavoriteIds().onEach { ModsSelectionCollector(viewModel)(it) }.launchIn(viewModel.viewModelScope)
                // LoadMatchingTracks itself is the coroutine body.
                viewModel.viewModelScope.launch(block = LoadMatchingTracks(viewModel))
            }
            is LoadState.Error -> {
                // The message is built once and used for both the analytics event and the posted
                // error.
                val message = value.error.toErrorMessage()
                viewModel.analytics.track("mod_error_load", mapOf("error" to message))
                viewModel.postError(message)
            }
        }
    }

    /**
     * All four results reach state in one update after every check finishes; the installed checks
     * run on the IO dispatcher, the folder existence checks on the calling context.
     */
    private suspend fun checkFolders(mod: Mod, modsNames: List<String>, savesNames: List<String>) {
        val modsFound = withContext(Dispatchers.IO) { hasAllItemsCoroutine(modsNames, viewModel) }
        // For a mod named X this checks Downloads/Melon/X/Mods under public external storage; the
        // saves check below uses Melon/X/Saves.
        val modsFolderExists = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Melon/${mod.name}/Mods").exists()
        val savesFound = withContext(Dispatchers.IO) { hasAllItemsCoroutine(savesNames, viewModel) }
        val savesFolderExists = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Melon/${mod.name}/Saves").exists()
        viewModel.updateState(ModFoldersStateUpdate(modsFound, savesFound, modsFolderExists, savesFolderExists))
    }

    /**
     * Only whether each name list is empty reaches state, so a mod with MODS files but no SAVES
     * files gives isMods true and isSaves false.
     */
    class ModLoadedStateUpdate(private val mod: Mod, private val modsFound: List<String>, private val savesFound: List<String>) : (ModScreenState) -> ModScreenState {
        override fun invoke(b: ModScreenState) = b.copy(
            mod = mod,
            isMods = modsFound.isNotEmpty(),
            isSaves = savesFound.isNotEmpty()
        )
    }

    /**
     * Holds the four checkFolders results; applying it also sets isLoading to false.
     */
    class ModFoldersStateUpdate(
        private val modsFound: Boolean,
        private val savesFound: Boolean,
        private val modsFolderExists: Boolean,
        private val savesFolderExists: Boolean
    ) : (ModScreenState) -> ModScreenState {
        override fun invoke(b: ModScreenState) = b.copy(
            isLoading = false,
            installedMods = modsFound,
            installedSaves = savesFound,
            downloadMods = modsFolderExists,
            downloadSaves = savesFolderExists
        )
    }
}
