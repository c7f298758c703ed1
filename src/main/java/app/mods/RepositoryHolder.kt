package app.mods

import javax.inject.Inject

/**
 * Wraps the injected repository so flows like SnapshotFlow can receive it.
 */
class RepositoryHolder @Inject constructor(val repository: DataRepository)
