/*
 * Serves as a flow body: each call likes again, and Unit reaches the collector only after
 * repository.like returns without throwing.
 */
package app.mods

import kotlinx.coroutines.flow.FlowCollector

/**
 * Likes the mod, then emits Unit once.
 */
class LikeFlowLambda(private val index: Int, private val repository: ModsUseCase) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Unit>) {
        repository.repository.like(index)
        collector.emit(Unit)
    }
}
