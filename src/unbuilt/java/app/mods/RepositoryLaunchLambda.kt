package app.mods

class RepositoryLaunchLambda(private val owner: ModsUseCase, private val index: Int) {

    /**
     * Clears the repository entry at index; nothing is emitted or returned.
     */
    suspend fun run(){
        owner.repository.clearEntry(index)
    }
}
