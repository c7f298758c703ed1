/*
 * Drives the app from a mod link to a finished offline download of that mod's save file.
 * DownloadManager is replaced by SystemDownloads, so every enqueued request starts out pending.
 * The test clicks the download button. On each poll of waitFor it marks every recorded request
 * successful, until the success sheet shows. It then checks that exactly one request was made, for
 * the server's file URL and a destination under Download/Melon. The stub server is started once
 * for the class, and its URL is put in a system property before any activity is built.
 */
package melon.mods

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.network.ProvideRetrofitFactory
import java.time.Duration
import melon.mods.start.Host
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager
import stubs.server.ModsServer

/**
 * On the running app: the offline download of a mod's files through the system's DownloadManager
 * (Robolectric's is the host here), ending in the download-success sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OfflineDownloadTest.SystemDownloads::class])
class OfflineDownloadTest {

    /** The system's DownloadManager, where a new download is pending until the system reports on it. */
    @Implements(DownloadManager::class)
    class SystemDownloads : ShadowDownloadManager() {
        /**
         * The status is set after the shadow has recorded the request, so the request stays
         * pending until the test sets another status.
         */
        @Implementation
        override fun enqueue(request: DownloadManager.Request): Long =
            super.enqueue(request).also { shadowOf(request).status = DownloadManager.STATUS_PENDING }
    }

    /**
     * Polls up to 100 times. Each round looks for an exact match among the trimmed screen texts,
     * then runs step, advances the main looper by 250 ms of its clock and sleeps 100 ms. The text
     * therefore gets about 25 s of looper time before the test fails with everything the screen
     * shows.
     */
    private fun waitFor(activity: Activity, text: String, step: () -> Unit = {}) {
        repeat(100) {
            if (Host.screenTexts(activity).any { it.trim() == text }) return
            step()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(100)
        }
        fail("\"$text\" never shows: " + Host.screenTexts(activity))
    }

    @Test
    fun downloadingASaveForOfflineUseEndsInTheSuccessSheet() {
        Host.startProviders()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://mods-server.example/m/8"))
        // setup() takes the activity through create, start and resume, with the link as its
        // intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        waitFor(activity, "Download for offline use")
        assertTrue(Host.click(activity, "Download for offline use"))

        val manager = shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(DownloadManager::class.java))
        // The system downloads what it was asked for and reports it done.
        waitFor(activity, "City Map has been downloaded") {
            (0 until manager.requestCount).forEach { shadowOf(manager.getRequest(it.toLong())).status = DownloadManager.STATUS_SUCCESSFUL }
        }
        // Requests are marked successful on every poll, yet only one request may exist once the
        // sheet has shown.
        assertEquals(1, manager.requestCount)
        // Request ids are read from 0 here, as in the loop that marks them done.
        val request = shadowOf(manager.getRequest(0))
        assertEquals(server.filesUrl() + "mod_8/City.melsave", request.uri.toString())
        // The whole destination is also the failure message, so a mismatch shows where the file
        // would have gone.
        assertTrue(request.destination.toString(), request.destination.toString().endsWith("Download/Melon/City Map/Saves/8_City.melsave"))
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The base URL goes into the property named by ProvideRetrofitFactory before any test
            // builds an activity.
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
