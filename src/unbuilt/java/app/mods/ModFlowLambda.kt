package app.mods

import kotlinx.coroutines.flow.FlowCollector

class ModFlowLambda(private val repository: ModsUseCase, private val index: Int) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        repository.dataRepository.load(index)
        collector.emit(Unit)
    }
}
