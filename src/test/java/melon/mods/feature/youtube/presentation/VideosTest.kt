/*
 * Tests the videos list at two levels. The first is YoutubeViewModel, built from the app's
 * ViewModel factory over the stub server's four videos. The second is the Content composable,
 * shown alone in a ComponentActivity with a hand-made VideosListScreenState. until polls a check
 * while advancing the main looper. clickables walks every Compose root under the decor view for
 * nodes with a click action, and the tests invoke those actions directly. Each test starts the
 * host's providers first, and the stub server runs for the whole class.
 */
package melon.mods.feature.youtube.presentation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.data.VideosResponseEntity
import app.di.AppHolder
import app.billing.BillingManager
import app.di.network.ProvideRetrofitFactory
import app.events.NavigationEvent
import java.time.Duration
import melon.mods.start.Host
import melon.mods.start.hand
import melon.mods.start.purchase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pay.presentation.SubscriptionViewModel
import stubs.server.ModsServer

/** The videos list over the server's videos and its lock rules. */
@RunWith(RobolectricTestRunner::class)
class VideosTest {

    @Before
    fun startHost() = Host.startProviders()

    /**
     * Up to 100 rounds of 100 ms looper time plus 20 ms sleep, about 10 s of looper time, then
     * fails with what.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        fail(what)
    }

    private fun clickables(activity: ComponentActivity): List<SemanticsNode> {
        // Takes the node itself if it has OnClick, then its children depth first, so the order
        // follows the semantics tree.
        fun walk(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }) + node.children.flatMap { walk(it) }
        // Unmerged roots are used, so each clickable node is found even inside merged groups.
        return Host.views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    @Test
    fun aTappedVideoOpensTheYoutubeScreenAndStaysWatched() {
        val factory = AppHolder.getViewModelFactory().viewModelFactory
        val vm = factory.create(YoutubeViewModel::class.java)
        // The stub server serves four videos; the test waits until all four are in the state.
        until("the server's videos load") { vm.state.videos.size == 4 }

        // Index 1 is the second video, whose id is stubVideo02.
        vm.onItemClick(vm.state.videos[1])
        // single() requires the click to have queued exactly one navigation event; the video id
        // travels as the url argument.
        val route = vm.eventQueue.events.value.filterIsInstance<NavigationEvent.NavigateToRoute>().single().route
        assertEquals("youtube?url=stubVideo02", route)
        // The click alone marks the video as viewed.
        assertTrue("stubVideo02" in vm.state.viewedIds)
        // Kept in DataStore: the next visit still has it.
        assertTrue("stubVideo02" in factory.create(YoutubeViewModel::class.java).state.viewedIds)
    }

    @Test
    fun aBoughtSubscriptionReachesTheVideosScreensState() {
        val factory = AppHolder.getViewModelFactory().viewModelFactory
        val vm = factory.create(YoutubeViewModel::class.java)
        // A new ViewModel starts without a subscription.
        assertFalse(vm.state.hasSubscription)
        val subscription = factory.create(SubscriptionViewModel::class.java)
        (subscription.purchaseUseCase.repository as BillingManager).hand(purchase("main_subscription", 1))
        // The purchase reaches the billing manager behind SubscriptionViewModel, and the videos
        // ViewModel must notice it without being told.
        until("the videos screen sees the subscription") { vm.state.hasSubscription }
    }

    @Test
    fun theFirstIsFreeTheFirstLockedOpensAfterAnAdWatchedOnesOpenUnlessSubscribed() {
        // Four videos with ids v1 to v4 and empty titles and images; v4 is marked viewed in the
        // state.
        val videos = (1..4).map { VideosResponseEntity(it, "", "v$it") }
        val opened = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The state is Compose state, so assigning a copy further down recomposes Content.
        var state by mutableStateOf(VideosListScreenState(videos = videos, viewedIds = mutableListOf("v4")))
        activity.setContent { Content(state) { opened += it.youtubeVideoId } }

        until("the grid shows four videos") { clickables(activity).size == 4 }
        // Every video is clicked once; the callback records which ones actually open.
        clickables(activity).forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        // v2 opens once its ad (the SDK's own test ad) is closed; v3 stays locked.
        until("v2 opens after the ad: $opened") {
            // Any showing dialog is dismissed on each round, which closes the ad that gates v2.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
            "v2" in opened
        }
        // v1 is free, v2 opens after its ad, v3 stays locked, and v4 opens because it was viewed.
        assertEquals(listOf("v1", "v2", "v4"), opened.sorted())

        opened.clear()
        // With a subscription, every video must open without an ad.
        state = state.copy(hasSubscription = true)
        // The looper is advanced so the recomposition lands before the clickables are read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        until("the grid shows four videos") { clickables(activity).size == 4 }
        clickables(activity).forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        // An exact list equality also checks that the clicks open the videos in grid order.
        until("all open for a subscriber: $opened") { opened == listOf("v1", "v2", "v3", "v4") }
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
