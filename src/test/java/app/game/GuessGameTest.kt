/*
 * Drives the card game's view model end to end against a local stub server, which supplies the
 * card images and the info date the lives refill is timed from. The companion starts the server
 * once for the class and points the network layer at it through a system property, which has to
 * happen before any test builds the view model. Each test starts the providers, builds the view
 * model from the app's factory and then polls its state, because loading runs asynchronously.
 * Coins are added and spent through the view model's own coin delegate.
 */
package app.game

import android.os.Looper
import app.billing.BonusType
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import app.preferences.PreferenceKeys
import java.time.Duration
import melon.mods.start.Host
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ModsServer

@RunWith(RobolectricTestRunner::class)
class GuessGameTest {

    /**
     * Tries the condition up to 100 times. Between tries it advances the main looper by 100 ms of
     * fake time and sleeps 50 ms of real time so background work can post its results. After that
     * it fails with the given label.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Returns only once lives reached 2, so callers start from a loaded state; a test that changed
     * lives before this would race the initial load.
     */
    private fun newGame(): GameViewModel {
        Host.startProviders()
        val game = AppHolder.getViewModelFactory().viewModelFactory.create(GameViewModel::class.java)
        // Lives as the remote config's default gives them once the refill date has passed.
        waitFor("the lives") { game.state.lives == 2 }
        return game
    }

    @Test
    fun aGameDealsTheServersImagesStartsForCoinsAndAWinPaysItsCoins() {
        // The server is shared by the whole class, so this clears any date the other test left on
        // it.
        server.setInfoDate(null)
        val game = newGame()
        waitFor("the cards") { game.state.images.isNotEmpty() }
        // Nine cards: three of the server's images, three times each; the start menu asks for an ad or coins.
        assertEquals(9, game.state.images.size)
        // Each image appears exactly three times, matching 9 cards = 3 images × 3.
        assertTrue(game.state.images.groupingBy { it }.eachCount().values.all { it == 3 })
        assertTrue(game.state.images.all { it.contains("/files/img/guess_") })
        assertTrue(game.state.showAdCoinsMenu)

        // Adding exactly the price means the spend below cannot be refused. The balance is read
        // after adding, so the later checks are relative to it.
        game.coinsDelegate.addCoins(game.state.gamePrice)
        val balance = game.coinsDelegate.loadBalance()
        // StartGameAction is handed to the spend, so gameEnabled being true right after shows the
        // coins were taken and the action ran.
        game.coinsDelegate.trySpendCoins(game, game.state.gamePrice, StartGameAction(game))
        assertTrue(game.state.gameEnabled)
        assertEquals(balance - game.state.gamePrice, game.coinsDelegate.loadBalance())

        game.endGame(true)
        waitFor("the win alert") { game.state.showSuccessPaymentAlert }
        // With balance b and price p, the final balance is b − p plus the WinGame bonus.
        assertEquals(balance - game.state.gamePrice + BonusType.WinGame.amount, game.coinsDelegate.loadBalance())
    }

    @Test
    fun theLastLifeUsedRefillsADayAfterTheServersDate() {
        server.setInfoDate("2024-01-05")
        val game = newGame()
        // As when the last life is used.
        game.mainPreference.put(PreferenceKeys.gameLives, 0)
        // With lives at 0, observing the remote info gives the state a positive timer.
        game.observeRemoteInfo(true)
        waitFor("the countdown") { game.state.timer > 0 }
        assertEquals(0, game.state.lives)
        // More than 23 h (82,800,000 ms) remains, consistent with a refill a day after the
        // server's date.
        assertTrue(game.state.timer > 23 * 3600_000L)

        // Moving the server's date one day on and observing again is enough to bring lives back to
        // 2.
        server.setInfoDate("2024-01-06")
        game.observeRemoteInfo(false)
        waitFor("the refill") { game.state.lives == 2 }
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the server pick a free port, which baseUrl then reports.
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
