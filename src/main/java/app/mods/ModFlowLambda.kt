/*
 * Implements a suspend function over FlowCollector, so an instance can serve directly as a flow
 * builder body.
 */
package app.mods

import kotlinx.coroutines.flow.FlowCollector

/**
 * Dislikes the mod, then emits Unit once.
 */
class ModFlowLambda(private val index: Int, private val repository: ModsUseCase) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Unit>) {
        repository.repository.dislike(index)
        // Reached only after dislike returns normally.
        collector.emit(Unit)
    }
}
