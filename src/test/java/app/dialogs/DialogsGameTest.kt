package app.dialogs

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import app.preferences.PreferenceKeys
import dialogs.data.AnswerType
import java.time.Duration
import kotlinx.coroutines.launch
import melon.mods.start.Host
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ModsServer

@RunWith(RobolectricTestRunner::class)
class DialogsGameTest {

    /**
     * Up to 100 rounds of 100 ms looper time plus a 50 ms real sleep, so background work can
     * finish; it throws after roughly 5 s.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    /** The game as DI builds it, with no level completed yet, once the server's levels are in. */
    private fun newGame(): DialogsViewModel {
        Host.startProviders()
        val game = AppHolder.getViewModelFactory().viewModelFactory.create(DialogsViewModel::class.java)
        // Wipes completed levels from preferences, so each test starts with none done.
        game.preferences.put(PreferenceKeys.completedDialogIds, "")
        waitFor("the levels") { game.state.levels.isNotEmpty() }
        // The in-state completed set is cleared as well as the preference.
        game.updateState { it.copy(completed = emptySet()) }
        return game
    }

    /** Gives the current level's first answer of [type] (WIN or DISMISS), as the screen does. */
    private fun play(game: DialogsViewModel, type: AnswerType) {
        // The !! and first() fail the test if there is no current level or no answer of that type.
        val answer = DialogsViewModel.findCurrentLevel(game)!!.requests.flatMap { it.answers }.first { it.type == type }
        game.viewModelScope.launch {
            if (type == AnswerType.WIN) DialogWinAction(answer, game)() else DelayedDismissAction(answer, game)()
        }
        // Advances three seconds of looper time, so delayed work from the action runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun theFirstLevelIsPlayedAndItsWinPaysItsCoinsOnce() {
        val game = newGame()
        // The server must serve exactly levels 1, 2 and 3, in that order.
        assertEquals(listOf(1, 2, 3), game.state.levels.map { it.id })
        assertEquals(1, game.state.levelId)
        assertTrue(game.state.isLevelAvailable)

        // The bot opens with the level's first question, and the player's answers to it.
        game.startLevel()
        assertTrue(game.state.inProgress)
        assertEquals(listOf("Hi! Who are you?"), game.state.messages)
        assertEquals(listOf(1, 2), game.state.answers.map { it.id })
        // A bot reply comes after its delay.
        game.sendMessage("Me too.")
        // The reply is delayed, so nothing new shows until the looper advances below.
        assertEquals(1, game.state.messages.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Me too.", game.state.messages.last())

        val coins = game.coinsDelegate.loadBalance()
        play(game, AnswerType.WIN)
        waitFor("the success alert") { game.state.showSuccessPaymentAlert }
        assertEquals(coins + game.state.winInCoins, game.coinsDelegate.loadBalance())
        assertEquals(setOf(1), game.preferences.getCompletedDialogIds())

        // Winning the level again pays nothing and opens the finish menu.
        game.cancelDialog()
        play(game, AnswerType.WIN)
        assertTrue(game.state.showFinishMenu)
        assertEquals(coins + game.state.winInCoins, game.coinsDelegate.loadBalance())
    }

    @Test
    fun aLevelOpensOnlyOnceTheOneBeforeIsCompleted() {
        val game = newGame()
        val second = game.state.levels[1]
        // After a losing answer, Next level shows the second level in the picker, locked.
        game.startLevel()
        play(game, AnswerType.DISMISS)
        assertTrue(game.state.showWinMenu)
        game.startNextLevel()
        assertEquals(second.id, game.state.levelId)
        assertFalse(game.state.isLevelAvailable)
        assertFalse(game.state.inProgress)

        // Cancel on an end menu ends the run: the picker shows again.
        game.selectLevel(game.state.levels[0])
        game.startLevel()
        play(game, AnswerType.DISMISS)
        game.cancelDialog()
        assertFalse(game.state.inProgress || game.state.showWinMenu)

        play(game, AnswerType.WIN)
        game.startNextLevel()
        assertEquals(second.id, game.state.levelId)
        assertTrue(game.state.isLevelAvailable)
        assertTrue(game.state.inProgress)
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the system choose a free port; its URL is set as Retrofit's base before
            // any test.
            server = ModsServer.start(0)
            System.setProperty(ProvideRetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
