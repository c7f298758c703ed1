package app.mods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Deletes a mod entry by ID.
 */
class DeleteItemFlow(private val holder: ModsUseCase, private val itemId: Int) {

    /**
     * Cold flow: the delete runs on each collection, then emits Unit once.
     */
    fun delete(): Flow<Unit> = flow {
        holder.repository.deleteMod(itemId)
        emit(Unit)
    }
}
