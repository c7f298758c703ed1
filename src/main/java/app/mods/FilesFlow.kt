package app.mods

import app.data.Category
import kotlinx.coroutines.flow.FlowCollector

class FilesFlow(private val owner: ModsUseCase) {

    /**
     * Reads the categories (keyed by id) once per collection and emits them as loaded.
     */
    suspend fun collect(collector: FlowCollector<Map<String, Category>>){
        val categories = owner.repository.loadModsMap()
        collector.emit(categories)
    }
}
