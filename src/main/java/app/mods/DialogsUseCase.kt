/*
 * Exposes the repository's dialogs game as a cold flow. Each read of the getter builds a new flow,
 * and that flow hands its collector to DialogsFlow.
 */
package app.mods

import dialogs.data.DialogsResponse as DialogsGameResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DialogsUseCase @Inject constructor(val repository: DataRepository) {
    /** The dialogs game, fetched once per collection. */
    val flow: Flow<DialogsGameResponse>
        get() = flow { DialogsFlow(this@DialogsUseCase).collect(this) }
}
