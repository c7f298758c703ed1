/*
 * Tests the mod page's media screens and, on its own, the image zoom math. The image test swaps
 * Coil's global image loader for one whose interceptor records each request, then waits for the
 * given URL. The zoom test drives ImageTransformHandler with hand-made gestures and checks the
 * clamped scale and offset. The video test finds the player view, checks its media item and that
 * it was prepared, then removes the screen through Compose state and waits for the player's
 * playback thread to end.
 */
package app.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.navigation.compose.rememberNavController
import app.di.network.ProvideRetrofitFactory
import coil.Coil
import coil.ImageLoader
import coil.intercept.Interceptor
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import melon.mods.start.Host
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import snackbar.SnackbarHostState2
import stubs.server.ModsServer

/** The mod page's image and video screens: each loads the URL it is given; the player goes with the screen. */
@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {

    /**
     * Runs before each test, so every screen is composed with the providers started.
     */
    @Before
    fun startHost() = Host.startProviders()

    /**
     * Tries the check up to 100 times, each time advancing the main looper by 100 ms and sleeping
     * 20 ms, then fails with the message.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        fail(what)
    }

    /**
     * Derives the file URL base from the API URL by swapping the /api/ segment for /files/.
     */
    private val files get() = server.baseUrl().replace("/api/", "/files/")

    @Test
    fun theImageScreenLoadsItsUrl() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A copy-on-write list, because the interceptor can add to it on a loader thread while the
        // test reads it.
        val requested = CopyOnWriteArrayList<Any>()
        // Coil's loader is a process-wide singleton, so this recording loader is the one every
        // screen uses from here on.
        Coil.setImageLoader(
            ImageLoader.Builder(activity).components {
                // Records the request's data and passes the request on unchanged, so loading
                // itself works as usual.
                add(Interceptor { chain -> requested += chain.request.data; chain.proceed(chain.request) })
            }.build()
        )
        val url = files + "img/mod_1.png"
        activity.setContent { ImageScreen(rememberNavController(), SnackbarHostState2(SnackbarHostState()), url) }
        until("the image screen loads $url: $requested") { url in requested }
    }

    @Test
    fun pinchZoomStaysWithinOneToFourTimesAndPansOnlyWhenZoomedWithinTheScaledScreen() {
        val scale = mutableStateOf(1f)
        val x = mutableStateOf(0f)
        val y = mutableStateOf(0f)
        // The handler writes its results into the states passed in, and the assertions read them
        // back.
        val gesture = ImageTransformHandler(400f, 800f, scale, mutableStateOf(0f), x, y)

        // A pan at scale 1 leaves x at 0, since panning needs zoom.
        gesture(Offset.Zero, Offset(50f, 0f), 1f, 0f)
        assertEquals(0f, x.value)
        // A zoom of 6 is clamped to 4, and the 10 px pan becomes 40, so the pan is multiplied by
        // the new scale.
        gesture(Offset.Zero, Offset(10f, 0f), 6f, 0f)
        assertEquals(4f, scale.value)
        assertEquals(40f, x.value)
        // 5000 × 4 = 20000 is far past the limit, so x stops at 1600, which is width 400 × scale
        // 4.
        gesture(Offset.Zero, Offset(5000f, 0f), 1f, 0f)
        assertEquals(1600f, x.value)
        // Zooming below 1 clamps the scale to 1 and brings the offset back to 0.
        gesture(Offset.Zero, Offset(10f, 10f), 0.1f, 0f)
        assertEquals(1f, scale.value)
        assertEquals(0f, x.value)
    }

    @Test
    fun theVideoScreenPreparesItsUrlAndReleasesThePlayerOnLeaving() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val url = files + "video/clip.mp4"
        // Compose state, so setting it to false takes VideoScreen out of the composition.
        var shown by mutableStateOf(true)
        activity.setContent {
            if (shown) VideoScreen(rememberNavController(), SnackbarHostState2(SnackbarHostState()), url)
        }
        until("the player view is shown") { Host.views(activity.window.decorView).any { it is StyledPlayerView } }
        val player = Host.views(activity.window.decorView).filterIsInstance<StyledPlayerView>().single().player as ExoPlayer
        // The player's current item carries exactly the URL the screen was given.
        assertEquals(url, player.currentMediaItem?.localConfiguration?.uri.toString())
        // Prepared: it buffers, or it has already failed on this URL.
        assertTrue(player.playbackState != Player.STATE_IDLE || player.playerError != null)

        // Taking the screen out of the composition is what triggers releasing the player.
        shown = false
        // Release ends the player's playback thread, so waiting for that thread to die confirms
        // the release.
        until("the player is released") { !player.playbackLooper.thread.isAlive }
        // After release the player holds no media items.
        assertEquals(0, player.mediaItemCount)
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
