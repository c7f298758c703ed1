package app.ui

import android.view.View
import android.view.ViewGroup
import app.billing.BillingManager
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.cleversolutions.ads.android.CASBannerView
import melon.mods.start.RunningApp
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

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun aBoughtSubscriptionTakesTheBannerOffTheHomeScreen() {
        val app = RunningApp()
        app.waitFor("weapons")
        val banners = { views(app.activity.window.decorView).count { it is CASBannerView } }
        app.waitUntil("no banner on the home screen") { banners() == 1 }

        val subscription = AppHolder.getViewModelFactory().viewModelFactory.create(SubscriptionViewModel::class.java)
        (subscription.purchaseUseCase.repository as BillingManager).onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            listOf(Purchase("""{"orderId":"GPA.1","packageName":"melon.mods","productId":"main_subscription","purchaseTime":1,""" +
                """"purchaseState":0,"purchaseToken":"token-1","quantity":1,"acknowledged":false}""", "")),
        )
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
