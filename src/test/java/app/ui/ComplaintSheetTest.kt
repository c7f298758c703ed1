package app.ui

import app.di.network.ProvideRetrofitFactory
import melon.mods.start.RunningApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ModsServer

@RunWith(RobolectricTestRunner::class)
class ComplaintSheetTest {

    @Test
    fun sendsTheTextWithTheModsIdNameAndTheAppVersionThenCloses() {
        val app = RunningApp()
        app.waitFor("weapons")
        app.open("complaint?id=3")
        app.waitFor("Send")
        app.type("Describe the problem", "The katana does not cut")
        app.click("Send")

        app.waitUntil("No complaint reached the server") { server.complaints().isNotEmpty() }
        assertEquals(
            mapOf("text" to "The katana does not cut", "id" to "3", "name" to "Katana Pack", "version" to "1.4.11", "code" to "277"),
            server.complaints().single()
        )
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
