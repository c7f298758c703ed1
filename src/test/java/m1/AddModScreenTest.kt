/*
 * Fills in and submits the add-mod form on the running app against a local ModsServer, standing in
 * for the system content picker. pick takes the picker intent the app just started for a result
 * and answers it with a file URI. The test first shows that an unreadable file opens an error
 * sheet and is not taken. It then picks a screenshot and a mod file, and sees the server refuse an
 * empty name with nothing uploaded. Last, it checks each multipart field of the single upload that
 * succeeds.
 */
package m1

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.di.network.ProvideRetrofitFactory
import java.io.File
import melon.mods.start.RunningApp
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ModsServer

@RunWith(RobolectricTestRunner::class)
class AddModScreenTest {

    /** The host's part: the content picker answers with the file the user chose. */
    private fun RunningApp.pick(file: File) {
        // This must follow the click that launched the picker. If no activity was started for a
        // result, request is null and the test fails here.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun uploadsTheFormAfterTheChecksAndShowsTheSuccessSheet() {
        val app = RunningApp()
        app.waitFor("weapons")
        app.open("add-mod")
        app.waitFor("Upload a mod")
        // The picked files live under the app's own filesDir, so the app can open them from the
        // file URI.
        val picked = File(app.activity.filesDir, "picked").apply { mkdirs() }
        val screenshot = File(picked, "shot.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val mod = File(picked, "Sword.melmod").apply { writeText("sword") }

        // A file that can't be read opens the error sheet and is not taken.
        app.click("Tap for options")
        // gone.melmod is never written, so reading it fails.
        app.pick(File(picked, "gone.melmod"))
        app.waitFor("The mod file can't be read. Choose another file.")
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil("The error sheet stays") { "The mod file can't be read. Choose another file." !in app.texts() }
        // "Tap for options" shows exactly once, so the mod slot is still empty after the error.
        assertEquals(listOf("Tap for options"), app.texts().filter { it == "Tap for options" })

        app.clickAfter("Screenshots")
        app.pick(screenshot)
        app.click("Tap for options")
        app.pick(mod)
        app.waitFor("Sword.melmod")
        app.type("Author", "alice")
        app.type("Description", "A sharp sword")

        // The server refuses an empty name; its message shows in a snackbar.
        app.click("Add mod")
        // The refusal comes from the server, yet uploads() stays empty, so a refused request is
        // not counted as an upload.
        app.waitFor("Name is empty")
        assertEquals(0, server.uploads().size)

        app.type("Name", "Sword")
        app.click("Add mod")
        app.waitFor("Your bug report has been sent.")
        val upload = server.uploads().single()
        assertEquals("Sword", upload.getValue("name").text())
        assertEquals("alice", upload.getValue("author").text())
        assertEquals("A sharp sword", upload.getValue("description").text())
        // The screenshot keeps its exact bytes 1, 2, 3 and goes as image/jpeg.
        assertEquals("image/jpeg", upload.getValue("screenshot1").contentType)
        assertArrayEquals(byteArrayOf(1, 2, 3), upload.getValue("screenshot1").bytes)
        // The .melmod file is sent as application/zip, and its body is the text written to it.
        assertEquals("application/zip", upload.getValue("mod").contentType)
        assertEquals("sword", upload.getValue("mod").text())
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // One server serves every test in the class, and the app finds it through the base-URL
            // property set before the activity starts.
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
