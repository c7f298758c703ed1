package melon.mods

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import app.preferences.PreferenceKeys
import app.support.readPreferenceBlocking
import java.time.Duration
import melon.mods.start.Host
import melon.mods.start.Taps
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ModsServer

/**
 * On the running app: the daily bonus of a streak, the home screen's categories, a
 * category's mods list with its two tabs, and a card that opens the mod page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Returns the trimmed texts once all of `texts` show, trying up to 100 rounds. The throw after
     * fail lets the function type-check, since fail returns nothing.
     */
    private fun waitFor(activity: Activity, vararg texts: String): List<String> {
        repeat(100) {
            // Trimmed so labels with surrounding spaces still match.
            val shown = Host.screenTexts(activity).map { it.trim() }
            if (shown.containsAll(texts.toList())) return shown
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(100)
        }
        fail(texts.toList().toString() + " never show: " + Host.screenTexts(activity))
        throw AssertionError()
    }

    /**
     * Waits for the text, asserts the click was taken, then idles once so the click's immediate
     * effects run.
     */
    private fun tap(activity: Activity, text: String) {
        waitFor(activity, text)
        assertTrue("\"$text\" takes no click", Host.click(activity, text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSecondDayOfAStreakPaysItsBonusThenACategoryListsItsModsByDownloads() {
        Host.startProviders()
        val preferences = AppHolder.getComponent().getMainPreferenceHolder().mainPreference
        // Yesterday's bonus was the second day of a streak.
        server.setInfoDate("2024-06-11")
        // The last bonus was yesterday, so the streak goes on.
        preferences.put(PreferenceKeys.lastBonusDate, "2024-06-10")
        preferences.put(PreferenceKeys.bonusMultiplier, 2)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

        // Bonus 10 + 2 x 5 for the streak.
        tap(activity, "Get 20 coins")
        // The success alert leaves by itself, though no sound can play here.
        waitFor(activity, "Pro features unlocked")
        Taps.waitUntil(activity, "the bonus alert leaves") { "Pro features unlocked" !in it }
        // "20" is the coin count shown on the home screen after the payment.
        waitFor(activity, "20", "weapons", "vehicles")
        assertEquals(20, preferences.dataStore.readPreferenceBlocking(PreferenceKeys.coinsCount))
        // The multiplier moves from 2 to 3, and the bonus date becomes the server's date.
        assertEquals(3, preferences.dataStore.readPreferenceBlocking(PreferenceKeys.bonusMultiplier))
        assertEquals("2024-06-11", preferences.dataStore.readPreferenceBlocking(PreferenceKeys.lastBonusDate))

        tap(activity, "weapons")
        // The first tab lists the category's mods by downloads (the second tab, by date, starts with Katana Pack).
        val list = waitFor(activity, "Blogs", "Mods", "Golden Minigun")
        // Blogs comes before Mods in the tab row.
        assertTrue(list.toString(), list.indexOf("Blogs") < list.indexOf("Mods"))
        // The first weapon name on screen is the top of the downloads tab.
        assertEquals(list.toString(), "Golden Minigun", list.first { it in weapons })

        tap(activity, "Golden Minigun")
        waitFor(activity, "Shiny. Loud. Golden.")
    }

    /**
     * The mod names of the "weapons" category, used to pick the first mod out of all texts on
     * screen.
     */
    private val weapons = setOf("Laser Rifle", "Plasma Cannon", "Katana Pack", "Golden Minigun")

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
