package app.dialogs

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import analytics.EventSender
import app.events.sendResults
import app.mods.DialogsUseCase
import dialogs.data.DialogsLevel as DialogLevel
import app.preferences.AppPreferences
import app.state.CoinBalance
import app.state2.toUiState
import app.ui.AdManager
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import state.StateViewModel

class DialogsViewModel @Inject internal constructor(
    val sender: EventSender,
    dialogsUseCase: DialogsUseCase,
    val preferences: AppPreferences,
    val coinsDelegate: CoinBalance,
) : StateViewModel<DialogsScreenState>(DialogsScreenState()) {

    init {
        sender.send(analytics.ScreenEvent("dialogs", "name", "game", "dialogs"))
        dialogsUseCase
            .flow
            .toUiState()
            .onEach(SelectionEventHandler(this)::handle)
            .launchIn(viewModelScope)
        // A coin reward, from a first win or a COINS ad, is shown as the success alert.
        stateFlow
            .filter { it.showCoinsReward }
            .onEach { updateState(PanelFlagUpdate) }
            .launchIn(viewModelScope)
    }

    private fun findCurrentLevel(): DialogLevel? {
        val levelId = state.levelId
        return state.levels.firstOrNull { it.id == levelId }
    }

    /**
     * Empty messages are dropped; others appear after a one-second delay, so rapid sends all land,
     * in launch order.
     */
    fun sendMessage(message: String) {
        if (message.isNotEmpty()) {
            viewModelScope.launch {
                delay(1.seconds)
                updateState(AddMessageUpdate(message))
            }
        }
    }

    /**
     * Returns null when the level is null, absent from levels, or at the list edge; e.g. index 0
     * with PREVIOUS gives getOrNull(-1), which is null.
     */
    fun getAdjacentLevel(level: DialogLevel?, direction: Direction) =
        state
            .levels
            .indexOfFirst { it.id == level?.id }
            .takeIf { it > -1 }
            ?.let { index ->
                when (direction) {
                    Direction.PREVIOUS -> state.levels.getOrNull(index - 1)
                    Direction.NEXT -> state.levels.getOrNull(index + 1)
                }
            }

    /**
     * Returns Unit when a level was selected and null when given null, so callers can chain with
     * ?: on the result.
     */
    fun selectLevel(level: DialogLevel?): Unit? {
        if (level != null) {
            val levelToTheLeft = getAdjacentLevel(level, Direction.PREVIOUS)
            val levelToTheRight = getAdjacentLevel(level, Direction.NEXT)
            // Neighbours are computed before the update, from the levels list as it was then.
            updateState { s ->
                s.copy(
                    levelId = level.id,
                    // a level is open when there is no previous one or the previous one is completed
                    isLevelAvailable = levelToTheLeft == null || levelToTheLeft.id in s.completed,
                    intro = level.intro,
                    name = level.name,
                    answers = emptyList(),
                    messages = emptyList(),
                    showNextLevel = levelToTheRight != null,
                    showPrevLevel = levelToTheLeft != null,
                )
            }
            return Unit
        }
        return null
    }

    /**
     * Without a current level the step falls back to 0, but no request is sent.
     */
    fun startLevel() {
        val level = findCurrentLevel()
        val step = level?.startStep ?: 0
        // Falls back to an empty avatar when the avatar list is empty.
        updateState { s -> s.copy(botAvatar = state.avatars.randomOrNull() ?: "") }
        if (level != null) {
            level
                .requests
                ?.firstOrNull { it.step == step }
                ?.let {
                    // Answers are shown before the opening bot message is appended; only the first
                    // request matching the start step is used.
                    updateState { s -> s.copy(answers = it.answers, inProgress = true, showAnswers = true) }
                    updateState(AddMessageUpdate(it.message))
                }
        }
    }

    /**
     * Shows an ad; its result grants coins (COINS) or starts the current level (START).
     */
    fun startPayment(activity: Activity?, source: PaymentSource) {
        AdManager.showAd(activity, false, AdResultCallback(this, source, activity as? ComponentActivity, false))
    }

    /**
     * Closes whichever end menu is open, clears the dialog and ends the run, so the level picker
     * shows again; the selected level stays.
     */
    fun cancelDialog() {
        updateState { ResetDialogsUpdate(it).copy(inProgress = false) }
    }

    /**
     * Ends the finished dialog and selects the level after the current one, starting it only when
     * it is open (otherwise the picker shows it locked); after the last level the finish menu
     * opens instead.
     */
    fun startNextLevel() {
        cancelDialog()
        selectLevel(getAdjacentLevel(findCurrentLevel(), Direction.NEXT))?.let { if (state.isLevelAvailable) startLevel() }
            ?: updateState(ToggleFlagUpdate)
    }

    fun onBackClick() {
        sendResults()
    }

    fun onSuccessPaymentDialogShown() = updateState { it.copy(showSuccessPaymentAlert = false) }

    companion object {
        fun findCurrentLevel(viewModel: DialogsViewModel): DialogLevel? = viewModel.findCurrentLevel()
    }

}
