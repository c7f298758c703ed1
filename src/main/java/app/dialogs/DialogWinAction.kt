/*
 * Finishes a won dialog level after an optional three-second pause. A level already in the
 * completed collection only hides the answers and opens the finish menu. A new win is persisted,
 * added to state, logged, paid out in coins, and then shows the coin reward.
 */
package app.dialogs

import app.preferences.PreferenceKeys
import dialogs.data.Answer
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DialogWinAction(
    private val input: Answer,
    private val viewModel: DialogsViewModel,
) {

    suspend operator fun invoke() {
        if (input.text.isNotEmpty()) {
            delay(3.seconds)
        }

        // The check uses in-memory state, so replaying a completed level pays no second reward.
        if (viewModel.state.completed.contains(viewModel.state.levelId)) {
            viewModel.updateSync(DialogWinSkipUpdate)

        } else {
            // Persist the completed level ids as a comma-separated list
            val levelId = viewModel.state.levelId
            viewModel.preferences.put(
                PreferenceKeys.completedDialogIds,
                (viewModel.preferences.getCompletedDialogIds() + levelId).joinToString(","),
            )
            // The state update comes before the log, so the reported count includes this level.
            // For example, two earlier wins report 3.
            viewModel.updateSync(AddShownIdUpdate(viewModel))
            viewModel.sender.sendWithParams("dialogs_win", mapOf("count" to viewModel.state.completed.size))

            // Coins are credited before the reward flag is raised.
            viewModel.coinsDelegate.addCoins(viewModel.state.winInCoins)
            viewModel.sender.sendCoins(viewModel.state.winInCoins)

            viewModel.updateSync(DialogWinCompleteUpdate)
        }
    }

    object DialogWinCompleteUpdate : (DialogsScreenState) -> DialogsScreenState {
        override fun invoke(state: DialogsScreenState): DialogsScreenState {
            return state.copy(
                showAnswers = false,
                showCoinsReward = true,
            )
        }
    }

    object DialogWinSkipUpdate : (DialogsScreenState) -> DialogsScreenState {
        override fun invoke(state: DialogsScreenState): DialogsScreenState {
            return state.copy(
                showAnswers = false,
                showFinishMenu = true,
            )
        }
    }
}
