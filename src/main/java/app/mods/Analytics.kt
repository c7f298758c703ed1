package app.mods

import app.data.BonusInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Injected holder for the [DataRepository] whose load result [FlowEmitter] emits.
 */
class Analytics @Inject constructor(
    val repository: DataRepository,
) {
    /** The server's info (app id and server day), fetched once per collection. */
    fun remoteInfoFlow(): Flow<BonusInfo> = flow { FlowEmitter(this@Analytics).emitTo(this) }
}
