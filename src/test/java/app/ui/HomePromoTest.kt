package app.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.network.ProvideRetrofitFactory
import melon.mods.start.RunningApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ModsServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomePromoTest {

    @Test
    fun promoTileFromTheFlagDefaultsOpensTheStoreLinkOfAnEntry() {
        val app = RunningApp()
        app.waitFor("weapons")
        // Remote Config reaches no server here: promo_position defaults to 99 (the end of the grid),
        // dialogs_position and sandbox_position to -1 (no tile).
        val grid = app.nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        // Scrolling to index 5 reaches the end of the grid, where the promo tile sits.
        grid.config[SemanticsActions.ScrollToIndex].action!!.invoke(5)
        app.waitFor("promo")
        // The tile's image loads once the tile is drawn (Coil takes its size from the draw).
        val screen = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        // The screen is drawn on every check so the image request gets its size.
        app.waitUntil("No promo image fetched") { app.activity.window.decorView.draw(screen); "/files/categories/all.jpg" in server.downloads() }
        val tiles = listOf("weapons", "vehicles", "saves", "articles", "promo", "DIALOGS", "SANDBOX")
        // The grid has scrolled to its end: the promo tile follows the server's last categories.
        assertEquals(listOf("saves", "articles", "promo"), app.texts().filter { it in tiles })

        app.click("promo")
        app.waitUntil("The promo list does not open") { "promo" !in app.texts() }
        app.waitUntil("No promo entries") { app.nodes().count { it.config.getOrNull(SemanticsActions.OnClick) != null } > 1 }
        // The first clickable is the close button, then the promo entries in CrossPromoState's order.
        app.click(app.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[1])
        // The home screen has asked for the notification permission before.
        val started = generateSequence { shadowOf(app.activity).nextStartedActivity }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.game1"), started.data)
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ModsServer.start(0)
            System.setProperty(ProvideRetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
            // The promo image points at the stub server's files, so its fetch shows up in the
            // server's downloads.
            System.setProperty(PROMO_IMAGE_URL_PROPERTY, server.filesUrl() + "categories/all.jpg")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
