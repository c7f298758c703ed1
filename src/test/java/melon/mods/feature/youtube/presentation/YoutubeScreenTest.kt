/*
 * Shows YoutubeScreen alone in a ComponentActivity, switched on and off by a Compose state flag.
 * While it is shown and the activity is resumed, the screen must ask for sensor landscape, and the
 * library's player view must be created. Pausing must bring the orientation back to portrait.
 * Removing the screen from composition must destroy the player's WebView. until polls while the
 * main looper advances.
 */
package melon.mods.feature.youtube.presentation

import android.content.pm.ActivityInfo
import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.compose.rememberNavController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.time.Duration
import melon.mods.start.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import snackbar.SnackbarHostState2

/** The YouTube screen: the library's player view lives and turns with the screen; YouTube itself is not reached. */
@RunWith(RobolectricTestRunner::class)
class YoutubeScreenTest {

    @Before
    fun startHost() = Host.startProviders()

    /**
     * Up to 100 rounds of 100 ms looper time plus 20 ms sleep, then fails with what.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        fail(what)
    }

    @Test
    fun theYoutubePlayerTurnsWithTheScreenAndIsReleasedOnLeaving() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        var shown by mutableStateOf(true)
        // The screen is composed only while shown is true, so clearing the flag takes it out of
        // composition.
        activity.setContent {
            val snackbar = SnackbarHostState2(SnackbarHostState())
            // A fresh SnackbarHostState2 and nav controller are passed in, together with
            // stubVideo02 as the video id.
            if (shown) YoutubeScreen(rememberNavController(), snackbar, "stubVideo02")
        }
        until("the YouTube player view is created") { Host.views(activity.window.decorView).any { it is YouTubePlayerView } }
        // single() fails unless exactly one WebView exists under the decor view; the test keeps it
        // to check its destruction later.
        val webView = Host.views(activity.window.decorView).filterIsInstance<WebView>().single()
        // While resumed, the screen asks for sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)

        // Pausing must give the orientation back to portrait; resuming brings the screen back
        // before it is removed.
        controller.pause()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        controller.resume()

        shown = false
        // Leaving composition must call destroy on the kept WebView.
        until("the player is released") { shadowOf(webView).wasDestroyCalled() }
    }
}
