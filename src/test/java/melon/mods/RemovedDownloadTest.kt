/*
 * Opens a mod link with RunningApp and starts its offline download. SystemDownloads from
 * OfflineDownloadTest keeps the request pending. The test then removes that request through the
 * DownloadManager API and expects the install error text. The stub server's URL is set in a system
 * property before the test runs.
 */
package melon.mods

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di.network.ProvideRetrofitFactory
import melon.mods.start.RunningApp
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ModsServer

/** On the running app: an offline download that is removed before it ends. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OfflineDownloadTest.SystemDownloads::class])
class RemovedDownloadTest {

    @Test
    fun aDownloadRemovedBeforeItEndsShowsTheInstallError() {
        val app = RunningApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://mods-server.example/m/8")))
        app.waitFor("Download for offline use")
        app.click("Download for offline use")

        // The user cancels the pending download in the system's list.
        val manager = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(DownloadManager::class.java)!!
        // Removing the download before it is recorded would remove nothing, so the test waits
        // until the shadow holds a request.
        app.waitUntil("The download is not removed") { shadowOf(manager).requestCount > 0 }
        // Id 0 is the first recorded request, the same id OfflineDownloadTest reads back.
        manager.remove(0)
        // The expected text is the message for an archive with no mod or save file.
        app.waitFor("This archive has no mod or save file for the game (*.melmod or *.melsave).")
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once for the class; stopped after the last test.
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
