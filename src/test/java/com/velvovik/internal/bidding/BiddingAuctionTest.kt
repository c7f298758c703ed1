/*
 * Runs an interstitial bidding auction through the SDK's bidding manager, with three fake networks
 * that bid fixed prices, and checks that only the top bidder's ad is requested. Each Network
 * answers a bid by posting onBidRequestSuccess with its price, and its agent adds its name to
 * loaded when it is asked for an ad. The test registers the networks in AdapterRegistry and starts
 * the auction. It pumps the main looper until some ad loads, then checks the loaded list and the
 * winner's cpm. tearDown unregisters the names, so the shared registry holds none of them in later
 * tests.
 */
package com.velvovik.internal.bidding

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.mediation.MediationInfoData
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.internal.services.AdapterRegistry
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CASHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The interstitial auction: every network bids, and the highest bid's ad is the one loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiddingAuctionTest {

    /**
     * A thread-safe list, because the polling loop reads it while SDK callbacks append to it.
     */
    private val loaded = CopyOnWriteArrayList<String>()
    /**
     * The prices are not in list order, so the winner, High at 3.0, is neither simply the first
     * nor the last network.
     */
    private val nets = listOf("Low" to 1.0, "High" to 3.0, "Middle" to 2.0)

    /** A network that bids [price] and whose ad then loads at once. */
    private inner class Network(net: String, private val price: Double) : MediationAdapter(net) {
        override fun supportBidding() = 2

        override fun initBidding(type: Int, info: MediationInfo, size: AdSize?): BiddingUnit =
            object : BiddingUnit(type, info, net) {
                override fun bid(request: BidRequest) {
                    // The bid is answered through CASHandler.post and not inside bid(), so the
                    // price arrives only after bid() has returned.
                    CASHandler.post { onBidRequestSuccess(price) }
                }

                override fun initAgent(): MediationAgent = object : MediationAgent(net) {
                    override fun requestAd() {
                        // The name is recorded before onAdLoaded, so the polling loop sees the
                        // load as soon as the SDK can.
                        loaded += net
                        onAdLoaded()
                    }

                    override fun showAd(activity: Activity) {}
                }
            }
    }

    @After
    fun tearDown() {
        // AdapterRegistry is shared by every test, so the three names must be removed here.
        nets.forEach { AdapterRegistry.unregister(it.first) }
    }

    @Test
    fun theHighestBidWinsAndOnlyItsAdLoads() {
        SdkServices.initialize(ApplicationProvider.getApplicationContext())
        // Each network is registered before the request that names it is built.
        nets.forEach { (net, price) -> AdapterRegistry.register(Network(net, price).apply { state = 3 }) }
        val data = AdRequestData().apply {
            networks = nets.map { MediationInfoData(it.first, "", 0) }.toTypedArray()
        }
        // There is one floor per network, all 0, so no bid falls under its floor.
        val request = MediationRequest(AdType.Interstitial, data, floatArrayOf(0f, 0f, 0f), null)
        request.context = ApplicationProvider.getApplicationContext()
        request.biddingManager.requestAds(request)
        // The test polls for up to 20 s of wall time. Each pass moves the main looper's clock 250
        // ms and sleeps 20 ms, so work posted from other threads can arrive.
        val deadline = System.currentTimeMillis() + 20_000
        while (loaded.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
        // One more idle after the first load gives any second, losing ad a chance to load before
        // the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals(listOf("High"), loaded.toList())
        // The winner's cpm must equal High's bid exactly, since the delta is 0.0.
        assertEquals(3.0, request.pickWinnerAgent()!!.cpm, 0.0)
    }
}
