package app.mods

class ModByIndexLambda(private val repository: ModsUseCase, private val index: Int) {

    suspend operator fun invoke() = repository.dataRepository.modIdAt(index)
}
