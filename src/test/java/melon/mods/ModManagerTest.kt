package melon.mods

import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.compose.rememberNavController
import app.data.ModsDbEntity
import app.di.AppComponentImpl
import app.di.AppHolder
import app.ui.ModManagerScreen
import java.io.File
import java.util.concurrent.Executors
import melon.mods.start.Host
import melon.mods.start.Taps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import snackbar.SnackbarHostState2

/** J6: the mod manager lists the installed mods; Delete runs the delete worker on the selected ones only. */
@RunWith(RobolectricTestRunner::class)
class ModManagerTest {

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun deleteRemovesOnlyTheSelectedModsFilesAndRows() {
        Host.startProviders()
        val mods = File(Environment.getExternalStorageDirectory(), "Android/data/com.studio27.MelonPlayground/files/Mods")
        val files = listOf("1_LaserRifle.melmod", "3_Katana.melmod", "3_Wakizashi.melmod").map { File(mods, it) }
        mods.mkdirs()
        files.forEach { it.writeText(it.name) }
        val dao = (AppHolder.getComponent() as AppComponentImpl).modsApiProvider.get()
        offMain {
            dao.insert(ModsDbEntity(1, "Laser Rifle", listOf(files[0].name)))
            dao.insert(ModsDbEntity(3, "Katana Pack", listOf(files[1].name, files[2].name)))
        }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val snackbar = SnackbarHostState2(SnackbarHostState())
        activity.setContent { ModManagerScreen(rememberNavController(), snackbar) }
        Taps.waitFor(activity, "Katana Pack")
        Taps.tap(activity, "Laser Rifle")
        Taps.tap(activity, "Delete selected")
        Taps.waitUntil(activity, "the snackbar") { snackbar.currentSnackbarData?.visuals?.message == "Import finished" }

        assertFalse(files[0].exists())
        assertTrue(files[1].exists() && files[2].exists())
        assertEquals(listOf(3), offMain { dao.getAll().map { it.modId } })
        // The rest stays listed, with nothing selected.
        Taps.waitUntil(activity, "only Katana Pack listed, nothing selected") { it == listOf("Katana Pack") }
    }
}
