/*
 * Starts the app on its main intent and checks that notifications were the only permission asked
 * for. It then goes through the Fix permissions dialog twice via pick. The first time the Download
 * folder is handed back, which must bring up the error sheet and store isGameDirNotAvailable. The
 * second time the game's folder is handed back, after which a persisted write grant for it must
 * exist and the dialog no longer offers Open folder.
 */
package melon.mods

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import app.di.AppHolder
import app.di.network.ProvideRetrofitFactory
import app.preferences.PreferenceKeys
import app.support.readPreferenceBlocking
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
import org.robolectric.Shadows.shadowOf
import stubs.documents.FolderDocumentsProvider
import stubs.server.ModsServer

/**
 * On the running app (SDK 35): notifications are asked for; "Fix permissions" asks for the
 * game's folder through the system's picker started there; another folder is refused, the game's
 * folder is kept as a persisted grant.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest {

    /**
     * The game's files, relative to primary shared storage. pick expects the picker to open here,
     * and can also hand this path back as the chosen folder.
     */
    private val gameFiles = "Android/data/com.studio27.MelonPlayground/files"

    private fun pick(activity: Activity, folder: String) {
        Taps.tapMenu(activity)
        Taps.tap(activity, "Fix permissions")
        Taps.tap(activity, "Open folder")
        // The picker is never shown. Its intent is read from the activity's record of started
        // activities and answered directly.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val initial = picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri::class.java)
        // The initial document id is the volume name, a colon, and the path within that volume.
        assertEquals("primary:$gameFiles", DocumentsContract.getDocumentId(initial))
        // The app receives RESULT_OK with the Intent that FolderDocumentsProvider.pickFolder
        // builds for folder, as if the user had chosen it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, FolderDocumentsProvider.pickFolder(folder))
    }

    @Test
    fun theGameFolderIsPickedAndKeptAnotherFolderIsRefused() {
        Host.startProviders()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        Taps.waitFor(activity, "weapons")
        // single() also fails if any other permission was asked for in the same request.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).lastRequestedPermission.requestedPermissions.single())

        pick(activity, "Download")
        Taps.waitUntil(activity, "the error sheet") { texts -> texts.any { "folder can't be opened" in it } }
        val preferences = AppHolder.getComponent().getMainPreferenceHolder().mainPreference
        // Refusing the folder must also be stored, not only shown.
        assertEquals(true, preferences.dataStore.readPreferenceBlocking(PreferenceKeys.isGameDirNotAvailable))

        // The error sheet is closed with back before the menu is used again.
        activity.onBackPressedDispatcher.onBackPressed()
        Taps.waitUntil(activity, "the sheet closes") { texts -> texts.none { "folder can't be opened" in it } }
        pick(activity, gameFiles)
        Taps.waitUntil(activity, "the dialog closes") { "Open folder" !in it }
        // single() fails unless exactly one persisted grant names the game.
        val grant = activity.contentResolver.persistedUriPermissions.single { "MelonPlayground" in it.uri.toString() }
        assertTrue(grant.isWritePermission)
        // With the grant kept, "Fix permissions" has nothing more to ask.
        Taps.tapMenu(activity)
        Taps.tap(activity, "Fix permissions")
        // The dialog is opened again, but it may no longer offer the picker.
        assertFalse("Open folder" in Taps.texts(activity))
    }

    companion object {
        private lateinit var server: ModsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The base URL goes into the app's Retrofit property before the test builds an
            // activity.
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
