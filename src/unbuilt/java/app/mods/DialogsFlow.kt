package app.mods

import kotlinx.coroutines.flow.FlowCollector

class DialogsFlow(private val owner: DialogsUseCase) {

    /**
     * Emits the loaded categories once; the collector type also admits null.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {
        val categories = owner.repository.loadCategories()
        collector.emit(categories)
    }
}
