package app.mods

import kotlinx.coroutines.flow.FlowCollector

class ModListFlow(private val owner: ModsUseCase) {

    /**
     * Loads the mod list once and emits it as a single value.
     */
    suspend fun collect(collector: FlowCollector<Any>) {
        val modList = owner.repository.loadModList()
        collector.emit(modList)

    }
}
