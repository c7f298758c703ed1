/*
 * Gets the dialogs game from the owning use case's repository and passes it to the given
 * collector.
 */
package app.mods

import dialogs.data.DialogsResponse as DialogsGameResponse
import kotlinx.coroutines.flow.FlowCollector

class DialogsFlow(private val owner: DialogsUseCase) {

    /**
     * Emits the loaded dialogs game once.
     */
    suspend fun collect(collector: FlowCollector<DialogsGameResponse>) {
        val dialogs = owner.repository.getDialogsGame()
        collector.emit(dialogs)
    }
}
