/*
 * Starts the app as a launcher would, against a local ModsServer, and waits for the home screen to
 * list the server's categories "weapons" and "vehicles". It checks that the manifest's application
 * class is in use, starts the providers through Host, and builds MainActivity with an ACTION_MAIN
 * intent. It then polls the screen texts up to 100 times.
 */
package melon.mods

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsThroughTheManifestAndListsTheServersCategories() {
        // No @Config sets an application here, so Robolectric builds the one the manifest names.
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is MelonModsApplication)
        Host.startProviders()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val names = listOf("weapons", "vehicles")
        // The server's answers arrive on OkHttp's threads; the main looper's clock moves on so the
        // app's own delays (the token is stored 300 ms before the categories load) run.
        repeat(100) {
            // Returning ends the test as passed. Otherwise each try moves the main looper 250 ms
            // and sleeps 200 ms of real time.
            if (Host.screenTexts(activity).containsAll(names)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(200)
        }
        // This is reached only after all 100 tries, about 20 s of real waiting, and it prints what
        // the screen shows.
        fail("The home screen shows no categories of the server: " + Host.screenTexts(activity))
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
