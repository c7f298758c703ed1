/*
 * Walks the running app from the home screen to a mod's page and checks the page's share and
 * complaint controls against a stub server. Sharing shows up as the next activity the app started:
 * a chooser wrapping a SEND intent with the mod's text. The complaint is checked on the server,
 * and then the sheet has to close.
 */
package app.ui

import android.content.Intent
import app.di.network.ProvideRetrofitFactory
import melon.mods.start.RunningApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ModsServer

@RunWith(RobolectricTestRunner::class)
class ComplaintSheetTest {

    @Test
    fun theModPagesControlsShareTheModAndSendAComplaintWithItsIdNameAndTheAppVersion() {
        val app = RunningApp()
        app.waitFor("weapons")
        app.click("weapons")
        app.waitFor("Golden Minigun")
        app.click("Golden Minigun")
        app.waitFor("Unlock for 100")

        app.click("Share")
        // Robolectric records the intents the activity started; this takes the next one.
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload unwraps the SEND intent held inside the chooser.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Check out Golden Minigun (id 4) in Melon Mods", send.getStringExtra(Intent.EXTRA_TEXT))

        // The complaint control follows the share control in the page's toolbar.
        app.clickAfter("Share")
        app.waitFor("Send")
        app.type("Describe the problem", "The minigun does not fire")
        app.click("Send")

        app.waitUntil("No complaint reached the server") { server.complaints().isNotEmpty() }
        // The server receives the typed text, the mod's id and name, and the app's version name
        // and code, all as strings.
        assertEquals(
            mapOf("text" to "The minigun does not fire", "id" to "4", "name" to "Golden Minigun", "version" to "1.4.11", "code" to "277"),
            server.complaints().single()
        )
        // The sheet counts as closed once its field's hint text is gone from the screen.
        app.waitUntil("The complaint sheet stays open") { "Describe the problem" !in app.texts() }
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
