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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.StorageVolumeBuilder
import stubs.documents.FolderDocumentsProvider

/**
 * The host's part that Robolectric leaves out: a device has its primary shared storage, and Android
 * starts the content providers that the manifest declares (Firebase's start-up among them) before
 * the app's activities run; the system's documents provider serves shared storage (a stand-in,
 * stubs.documents.FolderDocumentsProvider).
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
        // The primary volume is added only when none exists, so a second call in the same process
        // adds no duplicate.
        if (storage.storageVolumes.isEmpty()) {
            shadowOf(storage).addStorageVolume(
                StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Shared storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                    .setIsPrimary(true)
                    .setIsEmulated(true)
                    .build()
            )
        }
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        // Higher initOrder starts first, as Android orders providers of one process.
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            // Class.forName throws when a declared provider's class is not on the test classpath.
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        FolderDocumentsProvider.register()
    }

    /** Taps what shows [text]: the nearest node around it that takes clicks. False when none shows it. */
    fun click(activity: Activity, text: String): Boolean {
        // Windows are searched from the last one back, so a text in a dialog wins over the same
        // text on the screen beneath it.
        val node = roots(activity).reversed().firstNotNullOfOrNull { find(it, text) } ?: return false
        var target: SemanticsNode? = node
        // Climbs to the nearest ancestor that takes clicks. When none does, the result is false,
        // not an exception.
        while (target != null && SemanticsActions.OnClick !in target.config) target = target.parent
        val action = target?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: return false
        // The result is the action's own answer, so a click that is refused also reads as false.
        return action()
    }

    /** The Compose roots of every window on the screen (the activity's, then its dialogs'), in order. */
    @Suppress("UNCHECKED_CAST")
    fun roots(activity: Activity): List<SemanticsNode> {
        // WindowManagerGlobal.mViews is a hidden field read by reflection. It lists the root view
        // of every window added, dialogs included.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        // The activity's decor view goes first; the filter keeps it from showing up a second time
        // through mViews.
        return (listOf(activity.window.decorView) + views.filter { it !== activity.window.decorView }).flatMap { roots(it) }
    }

    /** [view] and every view below it. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The Compose roots in [view], each measured and laid out first. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun roots(view: View): List<SemanticsNode> = when (view) {
        // A display draws each window, and Compose measures and lays out (lazy lists' items among
        // them) when it draws, which Robolectric's window does not do by itself.
        is ViewRootForTest -> listOf(view.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth first, parent before children. A node matches when one of its Text entries equals text
     * after trimming, so a parent's match hides its children's.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.trim() == text } }
            ?: node.children.firstNotNullOfOrNull { find(it, text) }

    /** The texts that the activity's Compose content and its dialogs show, in order. */
    fun screenTexts(activity: Activity): List<String> = roots(activity).flatMap { texts(it) }

    /**
     * Unlike find, these texts are returned untrimmed.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
