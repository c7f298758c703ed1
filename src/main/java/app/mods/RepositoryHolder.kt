package app.mods

import app.data.GameInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Wraps the injected repository so flows like SnapshotFlow can receive it.
 */
class RepositoryHolder @Inject constructor(val repository: DataRepository) {
    /** The guess game's images, fetched once per collection. */
    fun gameInfoFlow(): Flow<GameInfo> = SnapshotFlow(this).snapshot()
}
