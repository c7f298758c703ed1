/*
 * Checks mod installation into the game's folder on external storage: how file extensions map to
 * folders, a whole install of a zip that holds nothing for the game, and the tracker's opening of
 * files inside and outside that folder. A stub EventSender records only event names, so tests can
 * assert which analytics events fired. The zip helper writes a real temporary archive for
 * ModZipInstaller to read. Results are checked on disk and in an EventQueue's navigation events.
 */
package app.mods

import analytics.AnalyticsScreen
import analytics.EventSender
import android.app.Application
import android.os.Environment
import app.events.EventQueue
import app.events.NavigationEvent
import app.ui.ErrorCode
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import java.io.IOException
import app.support.folderForFileName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.test.core.app.ApplicationProvider

/**
 * The zip routing of a mod's install, as ModZipInstaller uses it: entries go to Mods/ or Saves/ by extension, and
 * on the File path an entry name that climbs out of the game folder is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModZipInstallerTest {

    /**
     * Filled only by the two logEvent methods; the other tracking calls do nothing, so the list
     * holds exactly the logged event names in order.
     */
    private val events = mutableListOf<String>()

    private val sender = object : EventSender {
        override fun initialize(application: Application) = Unit
        override fun trackScreen(screen: AnalyticsScreen, params: Map<String, Any>?) = Unit
        override fun trackScreenWithParams(screen: AnalyticsScreen, vararg params: Pair<String, Any>) = Unit
        override fun trackPurchase(itemId: String, transactionId: String) = Unit
        override fun logEvent(eventName: String, params: Map<String, Any>?) {
            events += eventName
        }
        override fun logEventWithParams(eventName: String, vararg params: Pair<String, Any>) {
            events += eventName
        }
        override fun earnVirtualCurrency(amount: Int) = Unit
        override fun spendVirtualCurrency(itemName: String, amount: Int) = Unit
    }

    /**
     * The game's files folder under the emulated external storage; the assertions look for files
     * here directly.
     */
    private val gameDir = File(Environment.getExternalStorageDirectory(), "Android/data/com.studio27.MelonPlayground/files")

    @Test
    fun entriesAreRoutedToTheFolderOfTheirExtension() {
        // The upper-case "MELMOD" still maps to Mods, so the extension match ignores case.
        assertEquals("Mods", "car.MELMOD".folderForFileName())
        assertEquals("Saves", "city.melsave".folderForFileName())
        // Entries of any other kind map to no folder, so ModZipInstaller skips them.
        assertNull("readme.txt".folderForFileName())
    }

    /**
     * Each pair is an entry name and its text. The stream is closed by use before the file is
     * returned, so the archive is complete when it is read.
     */
    private fun zip(vararg entries: Pair<String, String>): File =
        File.createTempFile("mod", ".zip").also { file ->
            ZipOutputStream(file.outputStream()).use { zip ->
                entries.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()) }
            }
        }

    @Test
    fun aZipWithNoEntryForTheGameOpensTheErrorSheetAndInstallsNothing() {
        val queue = EventQueue()
        var result = "none"
        // The success and error lambdas both set result, so "none" afterwards shows that neither
        // callback ran.
        ModZipInstaller(
            zip("readme.txt" to "no mod here"), ModInstallTracker(sender, queue), ApplicationProvider.getApplicationContext(),
            11, emptyList(), { result = "success" }, "Broken Upload", { result = "error" }, FileFilter.ALL
        ).install()

        assertEquals("none", result)
        // Only navigation events are kept. The single route is the error sheet with the
        // incorrect-install code.
        val routes = queue.events.value.filterIsInstance<NavigationEvent.NavigateToRoute>().map { it.route }
        assertEquals(listOf("error?code=" + ErrorCode.INSTALL_INCORRECT), routes)
        // Exactly one analytics event was logged for this failure.
        assertEquals(listOf("mod_error_install_incorrect_zip"), events)
    }

    @Test
    fun anEntryInsideTheFolderIsWritten() {
        val tracker = ModInstallTracker(sender, EventQueue())
        // use closes the stream after one byte is written, so the file exists on disk when it is
        // checked.
        tracker.openExternalFile("Mods", "12_car.melmod").use { it.write(1) }

        assertTrue(File(gameDir, "Mods/12_car.melmod").exists())
    }

    @Test
    fun anEntryEscapingTheFolderIsRefusedBeforeAnythingIsCreated() {
        val tracker = ModInstallTracker(sender, EventQueue())
        // "12_../../../evil.melmod" resolves to files/evil.melmod, outside Mods/.
        assertThrows(IOException::class.java) {
            // The exception is thrown by the open call itself, before any stream is returned.
            tracker.openExternalFile("Mods", "12_../../../evil.melmod")
        }
        // The resolved location stays absent, which shows the refusal happens before the file is
        // created.
        assertFalse(File(gameDir, "evil.melmod").exists())
    }
}
