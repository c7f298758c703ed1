package pager

import androidx.compose.ui.semantics.ScrollAxisRange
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
import stubs.server.ModsServer

@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    @Test
    fun tappedAvatarOpensThePagerAtItsStoryAndCloseReturnsHome() {
        val app = RunningApp()
        app.waitFor("weapons")
        // The avatars are the children of the first horizontally scrollable node; being a local
        // function, it reads the tree anew on each call and so sees recompositions.
        fun avatars() = app.nodes().first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }.children
        app.waitUntil("No story avatars") { avatars().size == 3 }
        app.click(avatars()[1])
        app.waitUntil("The stories do not open") { "weapons" !in app.texts() }

        // Three pages side by side, scrolled by one page width: the second story shows.
        var range: ScrollAxisRange? = null
        app.waitUntil("The pager has no pages") {
            range = app.nodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) }
            range?.let { it.maxValue() > 0f } == true
        }
        // With three pages the range runs from 0 to two page widths, so a scroll of one page width
        // gives 1 / 2 = 0.5.
        assertEquals(0.5f, range!!.value() / range!!.maxValue())

        // single fails unless exactly one node on the pager takes a click.
        app.click(app.nodes().single { it.config.getOrNull(SemanticsActions.OnClick) != null })
        app.waitFor("weapons")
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
