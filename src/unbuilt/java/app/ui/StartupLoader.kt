package app.ui

import android.content.Context
import app.data.FileParam
import app.mods.ModEnabledLambda
import app.mods.ModInstallLambda
import app.support.convertStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Initializes mods and loads resources asynchronously.
 */
class StartupLoader(
    private val viewModel: ModViewModel,
    private val context: Context,
) {
    /**
     * Both mod steps run on the IO dispatcher and finish before the state is changed, so the flags
     * are cleared only after install returns.
     */
    suspend fun run() {
        val download = viewModel.downloadUseCase
        val mid = viewModel.getState().mod.id
        withContext(Dispatchers.IO) { ModEnabledLambda(mid, download).invoke(this) }
        val installation = viewModel.installTracker
        val fileNames =
            ArrayList<String>(viewModel.getState().mod.files.map(FileParam::name))
        // File names are copied into a mutable list and cleaned with the mod id before install
        // sees them.
        val cleaned = convertStrings(viewModel.getState().mod.id, fileNames)
        withContext(Dispatchers.IO) {
            ModInstallLambda(cleaned, context, installation).invoke(this)
        }
        viewModel.updateState { s ->
            s.copy(
                modError = null,
                mobiles = false,
                mobile = false,
            )
        }
        // Files are fetched last, after error and mobile flags are reset.
        viewModel.filesSource.refresh(context)
    }
}
