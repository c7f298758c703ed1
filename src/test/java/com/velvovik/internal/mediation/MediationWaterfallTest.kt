/*
 * Exercises the interstitial waterfall with fake networks whose agents fill, fail, fill after 3 s,
 * or never answer. load registers the networks and builds a request whose floors come from each
 * pair's Float. It then starts the waterfall manager and pumps the main looper until the waterfall
 * is finished and holds a cached unit, or 20 s pass. requests records the order in which agents
 * were asked, and the tests compare that order with the floors. tearDown unregisters every network
 * name the tests use.
 */
package com.velvovik.internal.mediation

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cleversolutions.ads.AdType
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.services.AdapterRegistry
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInfo
import com.velvovik.sdk.base.CASHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The interstitial waterfall: units by floor, the next one after a failure or a timeout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediationWaterfallTest {

    /**
     * The order of requestAd calls across all agents. JUnit creates a new instance for each test,
     * so it starts empty every time.
     */
    private val requests = CopyOnWriteArrayList<String>()

    /** A network whose interstitial answers as [answer] says: "fill", "fail", "fill late" (after 3 s) or nothing. */
    private inner class Network(net: String, private val answer: String) : MediationAdapter(net) {
        override fun initInterstitial(info: MediationInfo): MediationAgent = object : MediationAgent(net) {
            // Held as a field, so the late fill posts this one Runnable.
            private val fill = Runnable { onAdLoaded() }

            override fun requestAd() {
                requests += net
                // Any other answer, such as the "" given to Slow, leaves the agent silent, so only
                // the waterfall's timeout can end its turn.
                when (answer) {
                    "fill" -> onAdLoaded()
                    "fail" -> onAdFailedToLoad(3)
                    "fill late" -> CASHandler.post(3000, fill)
                }
            }

            override fun showAd(activity: Activity) {}
        }
    }

    @Before
    fun setUp() {
        SdkServices.initialize(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        // This list has to name every network the tests register, or a registration outlives its
        // test.
        listOf("Slow", "Late", "Empty", "Full").forEach { AdapterRegistry.unregister(it) }
    }

    private fun load(vararg networks: Pair<Network, Float>): MediationRequest {
        // Every network is set up and registered before the request that names it is built.
        networks.forEach { (network, _) -> network.setState(3); AdapterRegistry.register(network) }
        val data = AdRequestData().apply {
            this.networks = networks.map { MediationInfoData(it.first.net, "", 0) }.toTypedArray()
        }
        // Floors keep the order the pairs were given. For example, Full at 1f and Empty at 2f give
        // floors [1, 2].
        val request = MediationRequest(AdType.Interstitial, data, networks.map { it.second }.toFloatArray(), null)
        request.context = ApplicationProvider.getApplicationContext()
        request.waterfallManager.start(request)
        val deadline = System.currentTimeMillis() + 20_000
        // Looping goes on while the waterfall is running or nothing is cached. The deadline break
        // returns the request anyway, so the assertions report what happened.
        while (!request.waterfallManager.isFinished() || request.waterfallManager.getCachedUnit() == null) {
            if (System.currentTimeMillis() > deadline) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
        return request
    }

    @Test
    fun triesTheUnitsByFloorAndTakesTheNextAfterAFailure() {
        val request = load(Network("Full", "fill") to 1f, Network("Empty", "fail") to 2f)
        // Empty's floor of 2 is above Full's 1, so Empty is asked first. Its failure moves the
        // waterfall on to Full.
        assertEquals(listOf("Empty", "Full"), requests.toList())
        assertSame("Full", (request.waterfallManager.getCachedUnit() as MediationAgent).placementId)
    }

    @Test
    fun timesOutASlowUnitAndGoesOn() {
        val request = load(Network("Slow", "") to 2f, Network("Full", "fill") to 1f)
        assertEquals(listOf("Slow", "Full"), requests.toList())
        // The first unit is Slow, the higher floor. It never answered, so its error code is
        // whatever the waterfall set when it gave up on it, expected to be 4.
        val slow = request.waterfallManager.getUnits().first() as MediationAgent
        assertEquals(4, slow.errorCode)
        assertSame("Full", (request.waterfallManager.getCachedUnit() as MediationAgent).placementId)
    }

    @Test
    fun waitsTheWholeTimeoutForAUnitThatAnswersLate() {
        // Late fills after 3 s and Full is never asked. This holds only if the waterfall waits
        // longer than 3 s for a unit before moving on.
        val request = load(Network("Late", "fill late") to 2f, Network("Full", "fill") to 1f)
        assertEquals(listOf("Late"), requests.toList())
        assertSame("Late", (request.waterfallManager.getCachedUnit() as MediationAgent).placementId)
    }
}
