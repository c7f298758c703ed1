package app.mods

import kotlinx.coroutines.CoroutineScope

/**
 * Removes the mod from favorites; the result is the number of rows removed.
 */
class ModByIndexLambda(private val index: Int, private val repository: ModsUseCase) : suspend (CoroutineScope) -> Int {
    /**
     * Only the index reaches removeFavorite; the scope argument is ignored.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = repository.repository.removeFavorite(index)
}
