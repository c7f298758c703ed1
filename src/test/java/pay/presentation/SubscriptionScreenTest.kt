package pay.presentation

import android.content.Intent
import app.di.network.ProvideRetrofitFactory
import melon.mods.MainActivity
import melon.mods.start.Host
import melon.mods.start.Taps
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ModsServer

/** The home menu's "Remove ads" opens the subscription offer, which closes after Play's billing error. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {

    @Test
    fun removeAdsOpensTheOfferWhichClosesAfterTheBillingError() {
        Host.startProviders()
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // Tapping before "weapons" shows would hit a home screen that has not drawn yet.
        Taps.waitFor(home, "weapons")
        Taps.tapMenu(home)
        Taps.tap(home, "Remove ads")
        Taps.waitFor(home, "SPECIAL OFFER")
        // Play's billing service is not on this host: the screen shows the error, then closes.
        Taps.waitUntil(home, "the billing error shows") { texts -> texts.any { "Billing service unavailable" in it } }
        Taps.waitUntil(home, "the offer closes") { "SPECIAL OFFER" !in it }
    }

    companion object {
        private lateinit var server: ModsServer

        /**
         * Runs once before the app starts, so the base URL property already names this server when
         * the network code reads it.
         */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ModsServer.start(0)
            System.setProperty(ProvideRetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        }

        /**
         * Stops the server only after every test of the class has run.
         */
        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
