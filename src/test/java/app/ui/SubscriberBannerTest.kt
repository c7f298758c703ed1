/*
 * Runs the app to its home screen, waits for exactly one banner view, then hands the billing
 * manager a subscription purchase and waits until no banner is left. The banner count is worked
 * out again on each poll by walking the view tree. The subscription view model is built only to
 * reach its billing repository.
 */
package app.ui

import app.billing.BillingManager
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import com.cleversolutions.ads.android.CASBannerView
import melon.mods.start.Host
import melon.mods.start.RunningApp
import melon.mods.start.hand
import melon.mods.start.purchase
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pay.presentation.SubscriptionViewModel
import stubs.server.ModsServer

/** The home screen's banner shows until the subscription is bought, then goes. */
@RunWith(RobolectricTestRunner::class)
class SubscriberBannerTest {

    @Test
    fun aBoughtSubscriptionTakesTheBannerOffTheHomeScreen() {
        val app = RunningApp()
        app.waitFor("weapons")
        // Counts the banner views in the decor view's tree each time it is called, so every poll
        // sees the current screen.
        val banners = { Host.views(app.activity.window.decorView).count { it is CASBannerView } }
        app.waitUntil("no banner on the home screen") { banners() == 1 }

        val subscription = AppHolder.getViewModelFactory().viewModelFactory.create(SubscriptionViewModel::class.java)
        (subscription.purchaseUseCase.repository as BillingManager).hand(purchase("main_subscription", 1))
        app.waitUntil("the banner stays for a subscriber") { banners() == 0 }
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
