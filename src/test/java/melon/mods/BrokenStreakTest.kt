package melon.mods

import android.content.Intent
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import app.preferences.PreferenceKeys
import app.support.readPreferenceBlocking
import melon.mods.start.Host
import melon.mods.start.Taps
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ModsServer

/** On the running app: a daily bonus a month after the last one restarts the streak. */
@RunWith(RobolectricTestRunner::class)
class BrokenStreakTest {

    @Test
    fun aBonusAMonthAfterTheLastOnePaysTheFirstDaysBonus() {
        Host.startProviders()
        val preferences = AppHolder.getComponent().getMainPreferenceHolder().mainPreference
        // The last bonus, on the second day of a streak, was a month ago.
        server.setInfoDate("2024-06-11")
        // A gap of one month between the last bonus and today breaks the streak.
        preferences.put(PreferenceKeys.lastBonusDate, "2024-05-11")
        // 2 is the multiplier after a streak's second day.
        preferences.put(PreferenceKeys.bonusMultiplier, 2)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

        // The streak starts again with the first day's bonus of 10.
        Taps.tap(activity, "Get 10 coins")
        // Waits on the stored count, because the payment is written to the preferences after the
        // tap.
        Taps.waitUntil(activity, "the bonus is not paid") { preferences.dataStore.readPreferenceBlocking(PreferenceKeys.coinsCount) == 10 }
        // The multiplier is back to 1, as on a streak's first day.
        assertEquals(1, preferences.dataStore.readPreferenceBlocking(PreferenceKeys.bonusMultiplier))
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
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
