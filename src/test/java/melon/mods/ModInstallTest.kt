/*
 * Drives the whole mod install on a Robolectric `MainActivity` started from a deep link, against a
 * stub mods server that is started once for the class. The server's URL goes into a system
 * property in `@BeforeClass`, before any test builds the activity. `waitFor` and `tap` advance the
 * main looper while they poll the on-screen texts, so the test moves step by step through the coin
 * dialog, the game-missing dialog and the folder picker. It then checks three results: the
 * installed file's bytes, the stored coin count and the row in the app's database.
 */
package melon.mods

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import app.preferences.PreferenceKeys
import app.support.readPreferenceBlocking
import java.io.File
import java.time.Duration
import melon.mods.start.Host
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.documents.FolderDocumentsProvider
import stubs.server.ModsServer

/**
 * On the running app: the mod page of a deep link, its coin gate, the dialog when the game
 * is missing, the folder picker, and the install of the mod's zip into the game's Mods folder.
 */
@RunWith(RobolectricTestRunner::class)
class ModInstallTest {

    /**
     * The same relative path is handed to the picker and used to locate the installed file, so the
     * two must agree.
     */
    private val gameFiles = "Android/data/com.studio27.MelonPlayground/files"

    /**
     * Polls at most 100 times and compares trimmed texts. Each round moves the main looper 250 ms
     * of virtual time forward and sleeps 100 ms of real time, so work on other threads, such as
     * the download, can finish. On failure it lists every text on screen.
     */
    private fun waitFor(activity: Activity, text: String) {
        repeat(100) {
            if (Host.screenTexts(activity).any { it.trim() == text }) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(100)
        }
        fail("\"$text\" never shows: " + Host.screenTexts(activity))
    }

    /**
     * Waits first so the click never runs before the label is shown; `Host.click` returns false
     * when no clickable node matches. The final idle runs whatever work the click posted.
     */
    private fun tap(activity: Activity, text: String) {
        waitFor(activity, text)
        assertTrue("\"$text\" takes no click", Host.click(activity, text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unlockingANormalModInstallsItsZipIntoTheGameFolderForItsCoins() {
        Host.startProviders()
        val preferences = AppHolder.getComponent().getMainPreferenceHolder().mainPreference
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://mods-server.example/m/1"))
        // `setup()` takes the activity through create, start and resume with the deep link; the id
        // 1 in the link is the mod id checked later in the database.
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // No coins (today's bonus left unclaimed): the unlock asks for coins and fetches nothing.
        tap(activity, "Unlock mods")
        waitFor(activity, "You need 1 coins")
        tap(activity, "Cancel")
        // Cancelling at the coin gate must not reach the server, so the server records no
        // downloads.
        assertTrue(server.downloads().isEmpty())

        // Coins are written straight into preferences, so the second unlock passes the coin gate.
        preferences.put(PreferenceKeys.coinsCount, 10)
        tap(activity, "Unlock mods")
        // The game is not installed on this device; "Install anyway" goes on with the install.
        waitFor(activity, "This mod needs the game to be installed. Install the game first?")
        tap(activity, "Install anyway")
        // No folder granted yet: the app asks for the game folder through the system's picker.
        tap(activity, "Open folder")
        // This takes the pending picker intent; the result is delivered with that same intent so
        // it matches the activity's request.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, FolderDocumentsProvider.pickFolder(gameFiles))

        // The "Open" label only appears once the install has finished.
        waitFor(activity, "Open")
        // The installed name is the mod id, an underscore, then the file name from the server's
        // data.
        val installed = File(Environment.getExternalStorageDirectory(), "$gameFiles/Mods/1_LaserRifle.melmod")
        // Compares byte for byte against the server's data file, using a path relative to the
        // test's working directory.
        assertArrayEquals(File("stubs/server/data/mods/mod_1/LaserRifle.melmod").readBytes(), installed.readBytes())
        assertEquals(0, preferences.dataStore.readPreferenceBlocking(PreferenceKeys.coinsCount))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The database is opened read-only; the first row of `mods` must hold id 1, and its
        // `files` column must name the installed file, with the actual value shown if the check
        // fails.
        SQLiteDatabase.openDatabase(context.getDatabasePath("melon_mods.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT modId, files FROM mods", null).use {
                assertTrue(it.moveToFirst())
                assertEquals(1, it.getInt(0))
                assertTrue(it.getString(1), "1_LaserRifle.melmod" in it.getString(1))
            }
        }
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the system pick a free port; `baseUrl()` reports the real one.
            server = ModsServer.start(0)
            System.setProperty(ProvideRetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Runs once, after every test in the class.
            server.stop()
        }
    }
}
