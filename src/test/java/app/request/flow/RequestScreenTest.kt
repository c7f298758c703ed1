/*
 * Runs the whole app against a stub server to check the request form. A new push token is
 * delivered first. A first send then fails with HTTP 500 and a second succeeds, and only the
 * second reaches the server, carrying both the typed text and that token. The server is started
 * once for the class and set as the base URL before any app starts.
 */
package app.request.flow

import app.di.network.ProvideRetrofitFactory
import melon.mods.feature.main.domain.MelonModsFirebaseMessagingService
import melon.mods.start.RunningApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ModsServer

@RunWith(RobolectricTestRunner::class)
class RequestScreenTest {

    @Test
    fun sendsTheTextWithTheNewPushTokenAfterAFailedTry() {
        val app = RunningApp()
        app.waitFor("weapons")
        // Firebase hands the app a new token through its messaging service.
        Robolectric.buildService(MelonModsFirebaseMessagingService::class.java).get().onNewToken("push-token-1")
        app.open("request")
        app.waitFor("Your request")
        app.type("Your request", "A dragon mod please")

        // A failed call shows its error in a snackbar and leaves the form to send again.
        server.failNext("v1/request.php", 500)
        app.click("Send")
        app.waitUntil("No error message") { app.texts().any { it.startsWith("ERROR: HTTP 500") } }
        // The failed call left no request recorded on the server.
        assertEquals(0, server.modRequests().size)

        app.click("Send")
        app.waitFor("Your request has been sent.")
        assertEquals(mapOf("text" to "A dragon mod please", "token" to "push-token-1"), server.modRequests().single())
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
