/*
 * Builds a test-ad-mode manager for interstitials and banners, puts a CASBannerView bound to it
 * into a Robolectric activity, and records the listener's events while pumping the main looper for
 * up to 10 s. The test passes only if the single event is "loaded" and the view then holds exactly
 * one child.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.AdViewListener
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.CASBannerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TestAdBannerTest {

    /** With no ad network present, the test-ad manager fills a banner view with its own last page ad. */
    @Test
    fun testAdManagerFillsABannerViewOffline() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The cast to MediationCore throws, failing the test, if initialize returns another
        // implementation.
        val manager = CAS.buildManager().withTestAdMode(true).withAdTypes(AdType.Interstitial, AdType.Banner).initialize(app) as MediationCore
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = java.util.concurrent.CopyOnWriteArrayList<String>()
        // The banner view is bound to this manager, so its ad comes from the test-ad manager just
        // built.
        val view = CASBannerView(activity, manager)
        view.adListener = object : AdViewListener {
            override fun onAdViewLoaded(view: AdContainerView) { events += "loaded" }
            // Failures are recorded with their error code, so a failed assertion shows which error
            // came instead of a load.
            override fun onAdViewFailed(view: AdContainerView, error: AdError) { events += "failed:${error.code}" }
        }
        // The test makes no load call itself. Attaching the view to the activity is the last step
        // before polling.
        activity.setContentView(view)
        val deadline = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle after the first event lets any later event arrive, so a load followed by a
        // failure would not pass.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded"), events.toList())
        assertEquals(1, view.childCount)
    }
}
