package app.mods

import kotlinx.coroutines.CoroutineScope

class RepositoryLaunchLambda(private val index: Int, private val owner: ModsUseCase) : suspend (CoroutineScope) -> Unit {

    /**
     * Adds the mod to favorites; nothing is emitted or returned.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.addFavorite(index)
    }
}
