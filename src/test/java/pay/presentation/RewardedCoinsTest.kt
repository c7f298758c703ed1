package pay.presentation

import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.R
import app.billing.BonusType
import app.di.AppHolder
import app.state2.LoadState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import melon.mods.MelonModsApplication
import melon.mods.start.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import snackbar.SnackbarHostState2

/** From the app's side: the coins screen's video item shows the SDK's rewarded test ad. */
@RunWith(RobolectricTestRunner::class)
class RewardedCoinsTest {

    /**
     * Polls up to 100 times with 100 ms of looper time per round (10 s in all) and 20 ms sleeps so
     * the ad SDK's threads can run.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        fail(what)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** The tappable node of the screen whose texts include [text]. */
    private fun clickable(activity: ComponentActivity, text: String): SemanticsNode? {
        // Collects the nodes that take clicks in pre-order. A node is picked when a Text entry in
        // its subtree equals text exactly.
        fun walk(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }) + node.children.flatMap { walk(it) }
        // Only Compose roots under the activity's window are searched, not dialogs.
        return Host.views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { text in texts(it) }
    }

    @Test
    fun aRewardedAdWatchedToItsEndGrantsTheVideoItemsCoins() {
        Host.startProviders()
        val viewModel = AppHolder.getViewModelFactory().viewModelFactory.create(InAppViewModel::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // As when Play answers the product query: the store lists the games and the video item.
        runBlocking { LoadProductsCollector(viewModel).emit(LoadState.Content(emptyList())) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { InAppScreen(rememberNavController(), SnackbarHostState2(SnackbarHostState()), viewModel) }

        // The manager the application built at its start serves its own test ad once initialized.
        val manager = (activity.application as MelonModsApplication).createAdManager()
        until("the rewarded test ad is ready") { manager.isRewardedAdReady() }
        // The label is formatted with the amount, just as the screen formats it, so the exact text
        // can be matched.
        val video = activity.getString(R.string.items_type_video, BonusType.Video.amount)
        until("the video item shows") { clickable(activity, video) != null }
        val before = viewModel.coinsDelegate.loadBalance()

        clickable(activity, video)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The ad page opens as a dialog.
        until("the ad page shows") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val page = ShadowDialog.getLatestDialog()
        // No coins while the ad is still on screen.
        assertEquals(before, viewModel.coinsDelegate.loadBalance())
        // The user closes the page through its own close control.
        Host.views(page.window!!.decorView).filterIsInstance<TextView>().single { it.text == "Close" }.performClick()

        until("the coins are granted") {  viewModel.state.coins == before + BonusType.Video.amount }
        // The extra 500 ms gives a second grant time to arrive, so the asserts below prove the
        // coins were granted only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Granted once: in the balance and on screen.
        assertEquals(before + BonusType.Video.amount, viewModel.coinsDelegate.loadBalance())
        assertEquals(before + BonusType.Video.amount, viewModel.state.coins)
    }
}
