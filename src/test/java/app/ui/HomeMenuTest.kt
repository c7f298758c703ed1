/*
 * Builds the categories view model through the app's assisted factory, calls its share action with
 * the application context, and reads the chooser that Robolectric recorded. The shared text is
 * checked exactly, and it must contain no percent sign, so any format placeholder left unfilled
 * fails the test. The stub server is started and set as the base URL, as in the other app tests.
 */
package app.ui

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import melon.mods.start.Host
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ModsServer

/** The home menu's share entry sends the app's text with its placeholders filled. */
@RunWith(RobolectricTestRunner::class)
class HomeMenuTest {

    @Test
    fun shareSendsTheAppsTextThroughTheChooser() {
        Host.startProviders()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = AppHolder.getViewModelFactory().assistedViewModelFactory(CategoriesViewModel.Factory::class.java).create(null)

        viewModel.onShareClick(app)

        // The application context started the chooser, so the intent is read from the
        // application's shadow, not an activity's.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals("Check out Melon Mods (id melon.mods) in Melon Mods", text)
        assertFalse(text.contains("%"))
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
        fun stopServer() = server.stop()
    }
}
