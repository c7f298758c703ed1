/*
 * Calls deleteAllMods on the use case's repository and returns its result unchanged.
 */
package app.mods

class ModsCountLambda(private val repository: ModsUseCase) {

    suspend operator fun invoke() = repository.repository.deleteAllMods()
}
