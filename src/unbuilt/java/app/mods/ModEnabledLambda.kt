package app.mods

class ModEnabledLambda(private val repository: ModsUseCase, private val index: Int) {

    suspend operator fun invoke() = repository.dataRepository.enabledAt(index)
}
