package app.mods

import app.data.GameInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds a snapshot of game info as a Flow.
 */
class SnapshotFlow(private val holder: RepositoryHolder) {

    /**
     * Cold flow: each collection fetches game info again and emits it once.
     */
    fun snapshot(): Flow<GameInfo> = flow {
        val info = holder.repository.getGuessGame()
        emit(info)
    }
}
