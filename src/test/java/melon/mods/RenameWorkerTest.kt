/*
 * Puts three files in the game's Mods and Saves folders: two copied from the stub server's data
 * for items 1 and 8, and one holding the player's own text. It then starts the app and polls the
 * isFilesRenamedWithPrefix preference. Once that is true, each copy must be named by its item's
 * id, an underscore and the item's file name, so rifle.melmod becomes 1_LaserRifle.melmod. The
 * player's file must keep its name. The database must hold one row per renamed item, listing the
 * new name.
 */
package melon.mods

import android.content.Intent
import android.os.Environment
import android.os.Looper
import app.data.ModsDbEntity
import app.di.AppComponentImpl
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import app.preferences.PreferenceKeys
import app.support.readPreferenceBlocking
import java.io.File
import java.util.concurrent.Executors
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
import stubs.server.ModsServer

/**
 * On the running app: once the home screen has the items, the rename worker gives the files
 * already in the game's folders whose MD5 matches an item the item's prefix, and records them.
 */
@RunWith(RobolectricTestRunner::class)
class RenameWorkerTest {

    @Test
    fun filesMatchingAnItemByMd5AreRenamedWithItsIdOthersAreLeft() {
        Host.startProviders()
        val game = File(Environment.getExternalStorageDirectory(), "Android/data/com.studio27.MelonPlayground/files")
        File(game, "Mods").mkdirs()
        File(game, "Saves").mkdirs()
        // These relative paths resolve against the working directory, and copyTo fails if the
        // target already exists.
        File("stubs/server/data/mods/mod_1/LaserRifle.melmod").copyTo(File(game, "Mods/rifle.melmod"))
        File("stubs/server/data/mods/mod_8/City.melsave").copyTo(File(game, "Saves/City.melsave"))
        // Its content matches no item's MD5, so it has to keep its name.
        File(game, "Mods/mine.melmod").writeText("made by the player")

        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val preferences = AppHolder.getComponent().getMainPreferenceHolder().mainPreference
        // Up to 120 rounds of 250 ms looper time plus 100 ms sleep, about 30 s of looper time.
        repeat(120) {
            // Comparing with true makes an unset preference count as not done yet.
            if (preferences.dataStore.readPreferenceBlocking(PreferenceKeys.isFilesRenamedWithPrefix) == true) {
                assertEquals(setOf("1_LaserRifle.melmod", "mine.melmod"), File(game, "Mods").list()!!.toSet())
                assertEquals(setOf("8_City.melsave"), File(game, "Saves").list()!!.toSet())
                // The DAO comes from the concrete component, which is why the component is cast to
                // AppComponentImpl.
                val dao = (AppHolder.getComponent() as AppComponentImpl).modsApiProvider.get()
                // The query runs on a separate thread and is waited for, so the DAO is not called
                // from the main thread.
                val rows = Executors.newSingleThreadExecutor().submit<List<ModsDbEntity>> { dao.getAll() }.get()
                assertEquals(mapOf(1 to listOf("1_LaserRifle.melmod"), 8 to listOf("8_City.melsave")), rows.associate { it.modId to it.files })
                return
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(100)
        }
        // The failure message lists what the Mods folder holds at that point.
        fail("The rename worker never ran: " + File(game, "Mods").list()!!.toList())
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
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
