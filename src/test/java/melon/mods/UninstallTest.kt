/*
 * Writes three mod files into the game's folders and records the matching rows in the database
 * before the app starts. The app is opened on mod 1's link, and that mod is uninstalled from its
 * page: only its file and row may go. That activity is torn down, a second MainActivity is started
 * from home, and the menu's Uninstall is confirmed. Both folders must then be empty and the table
 * must have no rows. offMain runs each DAO call on a separate thread.
 */
package melon.mods

import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.data.ModsDbEntity
import app.di.AppComponentImpl
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import java.io.File
import java.util.concurrent.Executors
import melon.mods.start.Host
import melon.mods.start.Taps
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ModsServer

/** On the running app: uninstalling one mod from its page, then everything from the home menu. */
@RunWith(RobolectricTestRunner::class)
class UninstallTest {

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun theModPageUninstallsItsModAndTheHomeMenuUninstallsEverything() {
        Host.startProviders()
        // The same game path as the other tests, under the emulated external storage directory.
        val game = File(Environment.getExternalStorageDirectory(), "Android/data/com.studio27.MelonPlayground/files")
        val rifle = File(game, "Mods/1_LaserRifle.melmod")
        val katana = File(game, "Mods/3_Katana.melmod")
        val city = File(game, "Saves/8_City.melsave")
        // Each file holds its own name, and parent folders are created first.
        listOf(rifle, katana, city).forEach { it.parentFile!!.mkdirs(); it.writeText(it.name) }
        val dao = (AppHolder.getComponent() as AppComponentImpl).modsApiProvider.get()
        // Rows for ids 1, 3 and 8, each with its one file, exist before any activity starts.
        offMain {
            dao.insert(ModsDbEntity(1, "Laser Rifle", listOf(rifle.name)))
            dao.insert(ModsDbEntity(3, "Katana Pack", listOf(katana.name)))
            dao.insert(ModsDbEntity(8, "City Map", listOf(city.name)))
        }

        // Mod 1's page, whose only file is the rifle.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://mods-server.example/m/1"))
        val page = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val activity = page.get()
        // An installed mod's button opens it; from there the user may uninstall it.
        Taps.tap(activity, "Open")
        // Uninstalling from the page removes only mod 1: its file is deleted while the others
        // stay.
        Taps.tap(activity, "Uninstall")
        // The test waits for Unlock mods to show before checking files and rows.
        Taps.waitFor(activity, "Unlock mods")
        assertFalse(rifle.exists())
        assertTrue(katana.exists())
        // The assertion relies on getAll returning the remaining ids in the order 3, 8.
        assertEquals(listOf(3, 8), offMain { dao.getAll().map { it.modId } })

        // The first activity is taken through pause, stop and destroy before the second one
        // starts.
        page.pause().stop().destroy()
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        Taps.waitFor(home, "weapons")
        Taps.tapMenu(home)
        // The first Uninstall opens the confirmation; the second tap below confirms it.
        Taps.tap(home, "Uninstall")
        Taps.waitFor(home, "Uninstall every installed mod and save? The game's Mods and Saves folders will be emptied.")
        Taps.tap(home, "Uninstall")
        Taps.waitFor(home, "App data has been reset")
        // list() returns null for a missing folder, so both folders must still exist, only empty.
        assertEquals(emptyList<String>(), File(game, "Mods").list()!!.toList() + File(game, "Saves").list()!!.toList())
        // The table must be empty after the reset.
        assertEquals(emptyList<Int>(), offMain { dao.getAll() })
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
