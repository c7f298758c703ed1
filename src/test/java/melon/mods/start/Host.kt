package melon.mods.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.StorageVolumeBuilder

/**
 * The host's part that Robolectric leaves out: a device has its primary shared storage, and Android
 * starts the content providers that the manifest declares (Firebase's start-up among them) before
 * the app's activities run.
 */
object Host {
    @Suppress("UNCHECKED_CAST")
    fun startProviders() {
        // A display sends a frame every 16 ms of the clock; Robolectric's own choreographer sends the
        // next one at once, which never lets the looper idle while an animation runs for ever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = context.getSystemService(StorageManager::class.java)!!
        if (storage.storageVolumes.isEmpty()) {
            shadowOf(storage).addStorageVolume(
                StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Shared storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                    .setIsPrimary(true)
                    .setIsEmulated(true)
                    .build()
            )
        }
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** The texts that the activity's Compose content shows, in order. */
    fun screenTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
