package app.ui

import app.mods.CategoryFetchWork
import app.support.convertStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SyncCategoriesJob(
    private val viewModel: ModScreenViewModel
) {
    /**
     * Reads the request from the current screen state, then runs the category fetch off the main
     * thread.
     */
    suspend operator fun invoke() {

        val modsUseCase = viewModel.modsUseCase
        val request = (viewModel.state as ModScreenState).request
        val id = request.categoryId
        val title = request.title
        val oldFiles = request.files
        val oldFileNames = oldFiles.map { it.name }
        // Derived from the category id and the names of files already attached to the request.
        val showPrivate = id.convertStrings(oldFileNames)

        // The fetch runs on the IO dispatcher, so this suspends until it finishes.
        withContext(Dispatchers.IO) {
            CategoryFetchWork(
                modsUseCase = modsUseCase,
                categoryId = id,
                categoryTitle = title,
                showPrivate = showPrivate,
            )()
        }
    }
}
