/*
 * Checks CoinBalance's spend gate against preferences on the Robolectric context. A spend above
 * the balance queues an insufficient-balance message and keeps the coins. A spend of the exact
 * balance runs its action and empties it. The EventSink stub only holds a queue, so the queued
 * messages can be read.
 */
package app.state

import androidx.test.core.app.ApplicationProvider
import app.R
import app.events.EventQueue
import app.events.EventSink
import app.events.MessageEvent
import app.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The coin gate that a paid install passes after it is done: coins are spent only when they suffice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoinBalanceTest {

    private val events = object : EventSink {
        override val eventQueue = EventQueue()
    }

    @Test
    fun aSpendAboveTheBalanceIsRefusedWithItsMessageAndSpendsNothing() {
        val coins = CoinBalance(AppPreferences(ApplicationProvider.getApplicationContext()))
        coins.addCoins(40)
        var paid = 0

        // 50 > 40, so the action is skipped and one message is queued.
        coins.trySpendCoins(events, 50) { paid++ }
        assertEquals(0, paid)
        assertEquals(40, coins.loadBalance())
        assertEquals(listOf(R.string.message_coin_insufficient_balance), events.eventQueue.events.value.map { (it as MessageEvent).resId })

        // Spending exactly the balance is allowed: 40 − 40 = 0.
        coins.trySpendCoins(events, 40) { paid++ }
        assertEquals(1, paid)
        assertEquals(0, coins.loadBalance())
    }
}
