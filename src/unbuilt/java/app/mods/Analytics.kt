package app.mods

import javax.inject.Inject

/**
 * Injected holder for the [DataRepository] whose load result [FlowEmitter] emits.
 */
class Analytics @Inject constructor(
    val repository: DataRepository,
)
