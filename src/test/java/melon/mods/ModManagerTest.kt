/*
 * Seeds two installed mods, as files in the external Mods folder and rows in the mods database,
 * then opens the mod manager, selects one mod and deletes it. Database work goes through offMain
 * on a separate thread, because Room refuses the main thread. The checks cover the files, the
 * remaining row ids and the list left on screen. Mod 1 owns one file and mod 3 owns two, so
 * deleting mod 1 must leave both of mod 3's files.
 */
package melon.mods

import android.os.Environment
import app.data.ModsDbEntity
import app.di.AppComponentImpl
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import java.io.File
import java.util.concurrent.Executors
import melon.mods.start.Host
import melon.mods.start.RunningApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ModsServer

/** The mod manager lists the installed mods; Delete runs the delete worker on the selected ones only. */
@RunWith(RobolectricTestRunner::class)
class ModManagerTest {

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun deleteRemovesOnlyTheSelectedModsFilesAndRows() {
        Host.startProviders()
        // The mod files are seeded in this folder, so the delete worker is expected to remove them
        // from here.
        val mods = File(Environment.getExternalStorageDirectory(), "Android/data/com.studio27.MelonPlayground/files/Mods")
        val files = listOf("1_LaserRifle.melmod", "3_Katana.melmod", "3_Wakizashi.melmod").map { File(mods, it) }
        mods.mkdirs()
        files.forEach { it.writeText(it.name) }
        // The DAO is taken from the app's own component, so the rows seeded here are the ones the
        // mod manager lists.
        val dao = (AppHolder.getComponent() as AppComponentImpl).modsApiProvider.get()
        // Each row ties a mod id to its file names: 1 to LaserRifle, 3 to Katana and Wakizashi.
        offMain {
            dao.insert(ModsDbEntity(1, "Laser Rifle", listOf(files[0].name)))
            dao.insert(ModsDbEntity(3, "Katana Pack", listOf(files[1].name, files[2].name)))
        }

        val app = RunningApp()
        app.open("mod-manager")
        app.waitFor("Katana Pack")
        // The click on Laser Rifle selects that mod, and only it is passed to the delete.
        app.click("Laser Rifle")
        app.click("Delete selected")
        // "Import finished" is the text this test waits on to know the delete has run.
        app.waitFor("Import finished")

        assertFalse(files[0].exists())
        assertTrue(files[1].exists() && files[2].exists())
        // Reading the rows also has to happen off the main thread. Only id 3 may remain.
        assertEquals(listOf(3), offMain { dao.getAll().map { it.modId } })
        // The rest stays listed, with nothing selected.
        app.waitUntil("only Katana Pack listed, nothing selected") {
            "Katana Pack" in app.texts() && "Laser Rifle" !in app.texts() && "Delete selected" !in app.texts()
        }
    }

    /**
     * The server is started once for the class, before the providers read the base URL.
     */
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
