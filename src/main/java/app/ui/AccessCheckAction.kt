/*
 * Toggles whether the shown mod is a favorite: the matching add or remove call runs on the IO
 * dispatcher, a success message is posted, and then the state flag is flipped.
 */
package app.ui

import app.events.postSuccessRes
import app.mods.ModByIndexLambda
import app.mods.RepositoryLaunchLambda as SetModFavorite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ModViewModel.AccessCheckAction() {
    val isFavorite = state.isFavorite
    val localUseCase = this.downloadUseCase
    val id = state.mod.id
    if (!isFavorite) {
        withContext(Dispatchers.IO, SetModFavorite(id, localUseCase))
        postSuccessRes(R.string.lbl_favorite_added)

    } else {
        withContext(Dispatchers.IO, ModByIndexLambda(id, localUseCase))
        postSuccessRes(R.string.lbl_favorite_removed)
    }
    // Writes the negation of the flag read at the start, not of whatever state holds now.
    updateState {
        it.copy(
            isFavorite = !isFavorite
        )
    }
}
