/*
 * Sends one complaint through the repository each time the flow is collected, then emits Unit.
 */
package app.mods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Updates a mod entry as a Flow.
 */
class EntryUpdateFlow(
    private val holder: ModsUseCase,
    private val name: String,
    private val version: Int,
    private val url: String?,
    private val checksum: String,
    private val size: Int,
) {

    fun update(): Flow<Unit> = flow {
        // Arguments map by position: name is the text, version the id, url the name, checksum the
        // version and size the code.
        holder.repository.sendComplaint(name, version, url, checksum, size)
        emit(Unit)
    }
}
