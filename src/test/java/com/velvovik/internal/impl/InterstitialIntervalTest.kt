package com.velvovik.internal.impl

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import com.velvovik.internal.content.InterstitialPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The interstitial interval: after an interstitial closes, the next one is refused with
 * "interval not yet passed" until the interval has run out. Uses the test-ad ("demo") manager,
 * which needs no network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialIntervalTest {

    @After
    fun resetInterval() {
        // The interval setting and the last-close time are shared beyond this test; left set, they
        // would hold back interstitials in later tests.
        CAS.settings.interstitialInterval = 0
        InterstitialPresenter.lastInterstitialTime.set(0L)
    }

    @Test
    fun secondInterstitialIsHeldBackUntilTheIntervalPasses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = CAS.buildManager()
            .withTestAdMode(true)
            .withAdTypes(AdType.Interstitial, AdType.Banner)
            .initialize(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // As when the first interstitial has just closed.
        CAS.settings.interstitialInterval = 60
        // Starts the 60 s count now. Right after this, remainingIntervalMillis is close to 60_000.
        CAS.settings.restartInterstitialInterval()

        val failures = ArrayList<String>()
        val callback = object : AdCallback {
            override fun onShowFailed(message: String) {
                failures += message
            }
        }
        // The refusal reaches the callback before showInterstitial returns, so the check below
        // needs no looper idling.
        manager.showInterstitial(activity, callback)

        // onShowFailed gets only a message, so the expected error is compared by its message text.
        assertEquals(listOf(AdError(AdError.CODE_INTERVAL_NOT_YET_PASSED).message), failures)
        assertFalse(manager.isInterstitialReady)
        val remaining = InterstitialPresenter.remainingIntervalMillis()
        // Allows up to a second between the restart and this read: 60_000 if both fall in the same
        // millisecond, down to 59_000.
        assertTrue("remaining $remaining ms", remaining in 59_000..60_000)

        // The interval counts from the last close: once it lies in the past, nothing holds back.
        InterstitialPresenter.lastInterstitialTime.set(System.currentTimeMillis() - 61_000)
        // A close 61 s ago against a 60 s interval leaves about -1_000 ms; any value below 1 means
        // nothing holds back.
        assertTrue(InterstitialPresenter.remainingIntervalMillis() < 1)
    }

    @Test
    fun testAdManagerInitializesOfflineAndServesItsOwnInterstitial() {
        // Sends the SDK's log output to the test output.
        ShadowLog.stream = System.out
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = CAS.buildManager()
            .withTestAdMode(true)
            .withAdTypes(AdType.Interstitial, AdType.Banner)
            .initialize(app) as MediationCore

        // Initialization runs on the SDK's worker thread.
        val deadline = System.currentTimeMillis() + 10_000
        // Stops at 10 s of real time. The check after the loop is what fails if initialization
        // never finished.
        while (!manager.isInitialized && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(manager.isInitialized)
        assertTrue(manager.isDemoAdMode())
        // No network adapter is present: the test ad is the manager's own last page content.
        assertNotNull(manager.lastPageAdContent)
        assertTrue(manager.isInterstitialReady)
    }
}
