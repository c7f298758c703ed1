package app.ui

import app.events.postSuccessRes
import app.mods.RepositoryLaunchLambda as ModByIdLambda
import app.mods.ModByIndexLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds or removes the id through the use case on the IO dispatcher, then shows a confirmation
 * message.
 */
suspend fun toggleItemCoroutine(store: ModsListViewModel, id: Int) {
    val add = !store.state.favorites.contains(id)
    if (add) {
        withContext(Dispatchers.IO, ModByIdLambda(id, store.modsUseCase))
        store.postSuccessRes(R.string.items_added_favorites)
    } else {
        withContext(Dispatchers.IO, ModByIndexLambda(id, store.modsUseCase))
        store.postSuccessRes(R.string.items_removed_favorites)
    }
    // Runs on both branches and shows the write at once; the favorites flow brings the same list.
    store.updateState { it.copy(favorites = if (add) it.favorites - id + id else it.favorites - id) }
}
