/*
 * Makes the server fail the next info request with status 500, starts the app, and polls the
 * screen up to 100 times until "Error" and "Send to developers" appear. At that point "weapons"
 * must be absent, showing that the error view took the place of the categories.
 */
package melon.mods

import android.content.Intent
import android.os.Looper
import app.di.network.ProvideRetrofitFactory
import java.time.Duration
import melon.mods.start.Host
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ModsServer

/** The home screen's error path: when the server's info fails, the home screen shows its error view, no categories. */
@RunWith(RobolectricTestRunner::class)
class InfoErrorTest {

    @Test
    fun aFailingInfoShowsTheErrorViewInsteadOfTheCategories() {
        // This is set before the providers and the activity start, so the app's first request to
        // v3/info.php is the one that fails.
        server.failNext("v3/info.php", 500)
        Host.startProviders()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        repeat(100) {
            val texts = Host.screenTexts(activity)
            if (texts.containsAll(listOf("Error", "Send to developers"))) {
                // The categories are checked only once the error view is up, so an early screen
                // without them cannot pass alone.
                assertTrue(texts.toString(), "weapons" !in texts)
                return
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(100)
        }
        fail("No error view: " + Host.screenTexts(activity))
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
