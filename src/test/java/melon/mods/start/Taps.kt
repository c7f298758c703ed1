package melon.mods.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * What a user does on the screen in the tests: read the texts of every window (the activity's,
 * its dialogs' and menus'), wait for one, tap what shows a text, or open the toolbar's overflow menu.
 */
object Taps {
    /** The texts of every window on the screen, in order. */
    fun texts(activity: Activity): List<String> = roots(activity).flatMap { texts(it) }

    /** Drives the looper (the server and the workers answer on their own threads) until [text] shows. */
    fun waitFor(activity: Activity, text: String) = waitUntil(activity, "\"$text\" shows") { texts -> texts.any { it.trim() == text } }

    /** Drives the looper until the texts on the screen meet [check]. */
    fun waitUntil(activity: Activity, what: String, check: (List<String>) -> Boolean) {
        repeat(120) {
            if (check(texts(activity))) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(100)
        }
        fail("Never: $what: " + texts(activity))
    }

    /** Waits for [text] and taps the nearest node around it that takes clicks. */
    fun tap(activity: Activity, text: String) {
        waitFor(activity, text)
        val node = roots(activity).reversed().firstNotNullOfOrNull { find(it, text) }
        assertTrue("\"$text\" takes no click", click(node))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the toolbar's last icon (the overflow menu): the right-most clickable node of the top row. */
    fun tapMenu(activity: Activity) {
        val icons = clickables(roots(activity).first()).filter { texts(it).isEmpty() }
        val top = icons.minOf { it.boundsInWindow.top }
        assertTrue(click(icons.filter { it.boundsInWindow.top == top }.maxBy { it.boundsInWindow.right }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(node: SemanticsNode?): Boolean {
        var target = node
        while (target != null && SemanticsActions.OnClick !in target.config) target = target.parent
        return target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap { clickables(it) }

    @Suppress("UNCHECKED_CAST")
    private fun roots(activity: Activity): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        return (listOf(activity.window.decorView) + views.filter { it !== activity.window.decorView }).flatMap { roots(it) }
    }

    private fun roots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.trim() == text } }
            ?: node.children.firstNotNullOfOrNull { find(it, text) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
