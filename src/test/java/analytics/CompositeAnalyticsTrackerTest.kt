/*
 * Robolectric tests of which trackers CompositeAnalyticsTracker forwards to: with analytics off in
 * AppModule its list is empty and sending must not throw, while the default config lists
 * FirebaseAnalyticsTracker alone.
 */
package analytics

import app.config.AppConfig
import app.config.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompositeAnalyticsTrackerTest {

    @Test
    fun disabledAnalyticsReachesNoTracker() {
        val tracker = CompositeAnalyticsTracker(AppModule(AppConfig.Default, analyticsEnabled = false))

        assertTrue(tracker.trackers.isEmpty())
        // No FirebaseApp exists here, so any call forwarded to Firebase would throw.
        tracker.send(ScreenEvent("help", "name", "main", "help"))
        tracker.logEvent("mod_back_click")
        tracker.logEventCount("MOD_PREMIUM", 10)
    }

    @Test
    fun releaseConfigSendsToFirebase() {
        val tracker = CompositeAnalyticsTracker(AppModule(AppConfig.Default))

        // Comparing whole lists makes any extra tracker fail the test.
        assertEquals(listOf(FirebaseAnalyticsTracker), tracker.trackers)
    }
}
