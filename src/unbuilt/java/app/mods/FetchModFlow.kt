package app.mods

import kotlinx.coroutines.flow.FlowCollector

class FetchModFlow(
    private val owner: ModsUseCase,
    private val pageIndex: Int,
) {

    /**
     * Loads only the page at pageIndex and emits it once.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {
        val loadModsPage = owner.repository.loadModsPage(pageIndex)
        collector.emit(loadModsPage)
    }
}
