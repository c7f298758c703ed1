/*
 * After an answer is picked, hides the answer list and shows the win menu in a single state
 * update.
 */
package app.dialogs

import dialogs.data.Answer
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DelayedDismissAction(
    private val input: Answer,
    private val viewModel: DialogsViewModel,
) {
    suspend operator fun invoke() {
        // Answers with empty text skip the three-second pause, so the dismiss applies at once.
        if (input.text.isNotEmpty()) delay(3.seconds)

        viewModel.updateSync(DismissUpdate)
    }

    object DismissUpdate : (DialogsScreenState) -> DialogsScreenState {
        override fun invoke(state: DialogsScreenState): DialogsScreenState {
            return state.copy(
                showAnswers = false,
                showWinMenu = true,
            )
        }
    }
}
