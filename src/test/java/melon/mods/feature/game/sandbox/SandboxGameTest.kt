/*
 * Two checks on the game part of the app. A sandbox link given to MainActivity must lead to an
 * intent for UnityPlayerActivity, found by draining the application's record of started activities
 * while the main looper advances. UnitySandboxBridge must report both ads ready once the test ad
 * manager has loaded them. After the interstitial interval is restarted, it must report the
 * rewarded ad ready but the interstitial not. The stub server is started for the class.
 */
package melon.mods.feature.game.sandbox

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.network.ProvideRetrofitFactory
import com.cleversolutions.ads.android.CAS
import com.unity3d.player.UnityPlayerActivity
import java.time.Duration
import melon.mods.MainActivity
import melon.mods.MelonModsApplication
import melon.mods.start.Host
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ModsServer

@RunWith(RobolectricTestRunner::class)
class SandboxGameTest {

    @Test
    fun theSandboxLinkStartsTheUnityPlayer() {
        Host.startProviders()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://mods-server.example/g/sandbox"))
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        // The shadow of the application records the activities the app starts.
        val app = shadowOf(ApplicationProvider.getApplicationContext<MelonModsApplication>())
        val started = ArrayList<Intent>()
        // Up to 40 rounds of 250 ms looper time plus 100 ms sleep, about 10 s of looper time.
        repeat(40) {
            // nextStartedActivity gives null once drained, which ends the sequence. Every intent
            // is kept so the failure message can list them.
            generateSequence { app.nextStartedActivity }.forEach { started += it }
            if (started.any { it.component?.className == UnityPlayerActivity::class.java.name }) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(100)
        }
        throw AssertionError("the Unity player was not started: $started")
    }

    @Test
    fun theBridgesInterstitialCheckAsksAboutTheInterstitial() {
        Host.startProviders()
        val application = ApplicationProvider.getApplicationContext<MelonModsApplication>()
        // The Unity player activity is set up before the ad manager is created.
        Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        val manager = application.createAdManager()
        // The test-ad manager starts on its own thread and then holds both kinds of ad.
        repeat(100) {
            // Rounds where both ads are already ready do nothing, but the loop still runs all 100
            // rounds.
            if (!manager.isInterstitialReady || !manager.isRewardedAdReady()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        val bridge = UnitySandboxBridge()
        // The bridge is asked only after the loop has given both ads time to load.
        assertTrue(bridge.isInterstitialReady())
        // Right after an interstitial closes, the next one waits for its interval; a rewarded ad does not.
        CAS.settings.interstitialInterval = 60
        // With a 60 s interval restarted just now, the interstitial must not count as ready, while
        // the rewarded ad is unaffected.
        CAS.settings.restartInterstitialInterval()
        assertTrue(bridge.isRewardedAdReady())
        assertFalse(bridge.isInterstitialReady())
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The base URL is set before any activity is built.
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
