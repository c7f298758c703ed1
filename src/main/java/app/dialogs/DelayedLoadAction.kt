/*
 * After a one-second pause, marks the requested level as started and then adds its opening
 * message, in that order.
 */
package app.dialogs

import dialogs.data.DialogsQuestion as Request
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DelayedLoadAction(
    private val viewModel: DialogsViewModel,
    private val request: Request,
) {
    suspend operator fun invoke() {
        delay(1.seconds)

        viewModel.updateSync(LevelStartedUpdate(request))
        viewModel.updateSync(AddMessageUpdate(request.message))
    }
}
