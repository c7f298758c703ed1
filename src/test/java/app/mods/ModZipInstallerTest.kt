package app.mods

import analytics.AnalyticsScreen
import analytics.EventSender
import android.app.Application
import android.content.Context
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.events.EventQueue
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The zip routing of J5 on the File path (below API 29): entries go to Mods/ or Saves/ by
 * extension as "<id>_<entry>", other entries are skipped, and an entry whose name climbs out of
 * the game folder ends the install through onError without writing outside.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [28])
class ModZipInstallerTest {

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

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val gameDir = File(Environment.getExternalStorageDirectory(), "Android/data/com.studio27.MelonPlayground/files")

    private fun zip(vararg names: String): File {
        val file = File.createTempFile("mod", ".zip")
        ZipOutputStream(file.outputStream()).use { out ->
            for (name in names) {
                out.putNextEntry(ZipEntry(name))
                out.write(name.toByteArray())
                out.closeEntry()
            }
        }
        return file
    }

    private fun install(zip: File, filter: FileFilter, results: MutableList<String>) =
        ModZipInstaller(
            zipFile = zip,
            manager = ModInstallTracker(sender, EventQueue()),
            context = context,
            modId = 12,
            files = emptyList(),
            onSuccess = { results += "success" },
            modName = "test",
            onError = { results += "error" },
            filter = filter,
        ).install()

    @Test
    fun entriesAreRoutedByExtensionWithTheModIdPrefix() {
        val results = mutableListOf<String>()
        install(zip("car.melmod", "city.melsave", "readme.txt"), FileFilter.ALL, results)

        assertEquals(listOf("success"), results)
        assertTrue(File(gameDir, "Mods/12_car.melmod").exists())
        assertTrue(File(gameDir, "Saves/12_city.melsave").exists())
        assertFalse(File(gameDir, "Mods/12_readme.txt").exists())
        assertTrue("mod_install_success" in events)
    }

    @Test
    fun aFilterKeepsOnlyItsFolder() {
        val results = mutableListOf<String>()
        install(zip("car.melmod", "city.melsave"), FileFilter.SAVES, results)

        assertEquals(listOf("success"), results)
        assertTrue(File(gameDir, "Saves/12_city.melsave").exists())
        assertFalse(File(gameDir, "Mods/12_car.melmod").exists())
    }

    @Test
    fun anEntryEscapingTheGameFolderFailsTheInstall() {
        val results = mutableListOf<String>()
        // "12_../../../evil.melmod" resolves to files/evil.melmod, outside Mods/.
        install(zip("../../../evil.melmod"), FileFilter.ALL, results)

        assertEquals(listOf("error"), results)
        assertFalse(File(gameDir, "evil.melmod").exists())
        assertTrue("mod_error_install" in events)
    }
}
