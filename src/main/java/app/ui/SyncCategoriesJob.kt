package app.ui

import app.mods.CategoryFetchWork
import app.support.convertStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SyncCategoriesJob(
    private val viewModel: ModViewModel
) {
    /**
     * Reads the mod from the current screen state, then stores it as installed off the main
     * thread.
     */
    suspend operator fun invoke() {

        val modsUseCase = viewModel.downloadUseCase
        val request = viewModel.state.mod
        val id = request.id
        val title = request.name
        val oldFiles = request.files
        val oldFileNames = ArrayList(oldFiles.map { it.name })
        // The mod's file names, each prefixed with the mod id as they are installed.
        val showPrivate = oldFileNames.convertStrings(id)

        // The fetch runs on the IO dispatcher, so this suspends until it finishes.
        withContext(Dispatchers.IO) {
            CategoryFetchWork(
                owner = modsUseCase,
                modId = id,
                name = title,
                files = showPrivate,
            ).run()
        }
    }
}
