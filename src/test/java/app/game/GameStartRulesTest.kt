package app.game

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameStartRulesTest {

    @Test
    fun playStaysOffUntilTheGameIsStarted() {
        // A fresh game waits for the player to start it through an ad or coins.
        val waiting = GameScreenState(images = listOf("a", "a", "a"), showAdCoinsMenu = true)
        assertFalse(waiting.gameEnabled)

        // A paid or watched start closes the start menu and lets the cards be opened.
        val started = EnableGameUpdate(waiting)
        assertTrue(started.gameEnabled)
        assertFalse(started.showAdCoinsMenu)

        // A retry after a loss closes the game-over menu instead.
        val retried = EnableGameRetryUpdate(waiting.copy(showAdCoinsMenu = false, showGameOverMenu = true))
        assertTrue(retried.gameEnabled)
        assertFalse(retried.showGameOverMenu)
    }

    @Test
    fun dealingAnewKeepsTheCardsAndClosesThemAll() {
        val deck = listOf("a", "a", "a", "b", "b", "b", "c", "c", "c")
        // Cards 0 and 4 are open before the deal; the shuffle must close them and keep the same
        // images.
        val dealt = ShuffleItemsState(deck)(GameScreenState(images = deck, selected = listOf(0, 4)))
        // Sorting both lists compares the cards without depending on the order the shuffle gives.
        assertEquals(deck.sorted(), dealt.images.sorted())
        assertTrue(dealt.selected.isEmpty())
        // Three open cards win only when they show one image: one group in the count.
        assertEquals(1, StringGrouping(arrayListOf("b", "b", "b")).eachCount().size)
        // Two groups, "b" twice and "c" once, so these three open cards are not a win.
        assertEquals(2, StringGrouping(arrayListOf("b", "b", "c")).eachCount().size)
    }
}
