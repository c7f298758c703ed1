package app.mods

import app.data.BonusInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the result of the repository load into a flow collector.
 */
class FlowEmitter(
    private val holder: Analytics,
) {

    /**
     * Any exception from load propagates to the collector's caller.
     */
    suspend fun emitTo(collector: FlowCollector<BonusInfo>) {
        collector.emit(holder.repository.getInfo())
    }
}
