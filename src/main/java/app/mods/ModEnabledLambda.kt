package app.mods

import kotlinx.coroutines.CoroutineScope

/**
 * Removes the mod's installed-files row; the result is the number of rows removed.
 */
class ModEnabledLambda(private val index: Int, private val repository: ModsUseCase) : suspend (CoroutineScope) -> Int {
    /**
     * Only the index reaches deleteMod; the scope argument is ignored.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = repository.repository.deleteMod(index)
}
