package app.mods

import app.data.VideosResponseEntity
import kotlinx.coroutines.flow.FlowCollector

class ModListFlow(private val owner: ModsUseCase) {

    /**
     * Loads the videos list once and emits it as a single value.
     */
    suspend fun collect(collector: FlowCollector<List<VideosResponseEntity>>) {
        val videos = owner.repository.getVideos()
        collector.emit(videos)

    }
}
