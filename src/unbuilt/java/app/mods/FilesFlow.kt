package app.mods

import kotlinx.coroutines.flow.FlowCollector

class FilesFlow(private val owner: ModsUseCase) {

    /**
     * Reads the file list once per collection and emits it as loaded.
     */
    suspend fun collect(collector: FlowCollector<Any>){
        val files = owner.repository.loadFiles()
        collector.emit(files)
    }
}
