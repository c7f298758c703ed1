package app.mods

import app.data.Mod
import kotlinx.coroutines.flow.FlowCollector

class FetchModFlow(
    private val modId: Int,
    private val modsUseCase: ModsUseCase,
) : suspend (FlowCollector<Mod>) -> Unit {

    /**
     * Loads the mod with modId and emits it once.
     */
    override suspend fun invoke(collector: FlowCollector<Mod>) {
        val mod = modsUseCase.repository.getItemById(modId)
        collector.emit(mod)
    }
}
