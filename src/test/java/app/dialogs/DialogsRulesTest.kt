package app.dialogs

import dialogs.data.Answer
import dialogs.data.AnswerType
import dialogs.data.DialogsQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogsRulesTest {

    // winInCoins is given, so the state never reads the remote flag.
    private fun state() = DialogsScreenState(levelId = 2, completed = setOf(1), winInCoins = 10)

    @Test
    fun aQuestionPutsItsAnswersOnScreenAndCancellingClearsTheDialogButKeepsTheLevel() {
        val answers = listOf(Answer(1, "Hi", AnswerType.LOAD, nextQuestionId = 2), Answer(2, "Bye", AnswerType.DISMISS))
        // Each update is applied to a state and returns a new one: the level starts first, then
        // the message is added to its result.
        val started = AddMessageUpdate("Hello")(LevelStartedUpdate(DialogsQuestion(1, "Hello", answers))(state()))
        assertTrue(started.inProgress)
        assertTrue(started.showAnswers)
        assertEquals(answers, started.answers)
        assertEquals(listOf("Hello"), started.messages)

        // Cancelling an end menu clears the dialog and the menus.
        val cancelled = ResetDialogsUpdate(started.copy(showAnswers = false, showWinMenu = true))
        assertFalse(cancelled.showWinMenu)
        assertTrue(cancelled.answers.isEmpty())
        assertTrue(cancelled.messages.isEmpty())
        // Level 2 and the completed set come from state() and must survive the reset.
        assertEquals(2, cancelled.levelId)
        assertEquals(setOf(1), cancelled.completed)
    }

    @Test
    fun aCoinRewardTurnsIntoTheSuccessAlertForTheLevelsCoins() {
        // A COINS ad that succeeded marks the reward.
        val rewarded = CompleteFlagUpdate(state())
        assertTrue(rewarded.showCoinsReward)

        val alert = PanelFlagUpdate(rewarded)
        assertTrue(alert.showSuccessPaymentAlert)
        assertFalse(alert.showCoinsReward)
        // The alert's amount is the state's winInCoins, 10 here.
        assertEquals(10, alert.paymentAmount)

        // After the last level the finish menu takes the reward's place.
        val finished = ToggleFlagUpdate(rewarded)
        assertTrue(finished.showFinishMenu)
        assertFalse(finished.showCoinsReward)
    }
}
