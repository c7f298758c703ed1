/*
 * Walks the running app, backed by a local ModsServer, through the help, disclaimer and intro
 * routes. Each route is opened from home, checked for its content, and closed back to home.
 * openFromHome takes the disappearance of the "weapons" category as the sign that the route
 * opened. closeToHome taps the first enabled clickable node and waits for "weapons" to return. The
 * companion starts the server once for the class and points the app's base URL and help image URL
 * at it through system properties.
 */
package disclaimer

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.network.ProvideRetrofitFactory
import help.HELP_IMAGE_URL_PROPERTY
import melon.mods.start.RunningApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ModsServer

/** Help, disclaimer and intro: each route shows what its file draws, and its close button leads home. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {

    /**
     * Home is recognized by its "weapons" category from the server, so the route counts as open
     * once that text is gone.
     */
    private fun RunningApp.openFromHome(route: String) {
        open(route)
        waitUntil("$route does not open") { "weapons" !in texts() }
    }

    private fun RunningApp.closeToHome() {
        // This takes the first enabled clickable node in tree order to be the close button. Nodes
        // marked Disabled, such as the version text, are skipped.
        click(nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null })
        waitFor("weapons")
    }

    @Test
    fun helpDisclaimerAndIntroShowTheirContentAndClose() {
        val app = RunningApp()
        app.waitFor("weapons")

        app.openFromHome("help")
        app.waitFor("Start a new game")
        // The image is checked through the server's download log, not the screen, so the help
        // screen must actually fetch the first image.
        app.waitUntil("No help image fetched") { "/files/help/help_image1.jpg" in server.downloads() }
        app.closeToHome()

        app.openFromHome("disclaimer")
        app.waitFor("1.4.11 (277, googlePlay)")
        assertTrue(app.texts().containsAll(listOf("This app is not affiliated with or endorsed by the makers of the game.", "Privacy Policy")))
        // A release build: the version text takes no taps (the admin switch) and says nothing of debug.
        val version = app.nodes().first { "1.4.11 (277, googlePlay)" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // A Disabled property on the version node means it takes no taps.
        assertNotNull(version.config.getOrNull(SemanticsProperties.Disabled))
        assertTrue("This is debug build" !in app.texts())
        app.closeToHome()

        // The intro draws nothing but its (transparent) close button.
        app.openFromHome("intro")
        // The intro's close button carries no text, so the screen's text list is empty.
        assertEquals(emptyList<String>(), app.texts())
        app.closeToHome()
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The server is started before any test, and its URL is read back from it and not
            // fixed.
            server = ModsServer.start(0)
            System.setProperty(ProvideRetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
            // {n} is left in the template, and the fetch checked above is help_image1.jpg.
            System.setProperty(HELP_IMAGE_URL_PROPERTY, server.filesUrl() + "help/help_image{n}.jpg")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
