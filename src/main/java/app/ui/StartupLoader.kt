package app.ui

import android.content.Context
import app.data.FileParam
import app.mods.ModEnabledLambda
import app.mods.ModDirCleaner
import app.support.convertStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uninstalls the mod: drops its installed-files row, deletes its files from the game folder and
 * rescans the folders.
 */
class StartupLoader(
    private val viewModel: ModViewModel,
    private val context: Context,
) {
    /**
     * Both mod steps run on the IO dispatcher and finish before the state is changed, so the flags
     * are cleared only after the files are deleted.
     */
    suspend fun run() {
        val download = viewModel.downloadUseCase
        val mid = viewModel.getState().mod.id
        withContext(Dispatchers.IO) { ModEnabledLambda(mid, download).invoke(this) }
        val installation = viewModel.installTracker
        val fileNames =
            ArrayList<String>(viewModel.getState().mod.files.map(FileParam::name))
        // File names are copied into a mutable list and prefixed with the mod id, as they were
        // installed.
        val cleaned = fileNames.convertStrings(viewModel.getState().mod.id)
        withContext(Dispatchers.IO) {
            ModDirCleaner(cleaned, null, context, installation).clean()
        }
        viewModel.updateState { s ->
            s.copy(
                isLoading = false,
                installedMods = false,
                installedSaves = false,
            )
        }
        // Files are fetched last, after the loading and installed flags are reset.
        viewModel.filesSource.refresh(context)
    }
}
