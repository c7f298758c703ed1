package melon.mods.start

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** What a user does in the tests: wait for a text, tap it, or open the toolbar's overflow menu. */
object Taps {
    fun texts(activity: Activity): List<String> = Host.screenTexts(activity)

    /** Drives the looper (the server and the workers answer on their own threads) until [text] shows. */
    fun waitFor(activity: Activity, text: String) = waitUntil(activity, "\"$text\" shows") { texts -> texts.any { it.trim() == text } }

    /** Drives the looper until the texts on the screen meet [check]. */
    fun waitUntil(activity: Activity, what: String, check: (List<String>) -> Boolean) {
        // 120 rounds of 250 ms give 30 s of looper time.
        repeat(120) {
            if (check(texts(activity))) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(100)
        }
        fail("Never: $what: " + texts(activity))
    }

    /** Waits for [text] and taps it. */
    fun tap(activity: Activity, text: String) {
        waitFor(activity, text)
        // Host.click is false both when no node shows text and when the click action refuses.
        assertTrue("\"$text\" takes no click", Host.click(activity, text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the toolbar's last icon (the overflow menu): the right-most clickable node without text of the top row. */
    fun tapMenu(activity: Activity) {
        // Only the first root, the activity's window, is searched. minOf and maxBy throw when
        // there is no clickable node without text.
        val icons = clickables(Host.roots(activity.window.decorView).first()).filter { !hasText(it) }
        val top = icons.minOf { it.boundsInWindow.top }
        // The top edges must be exactly equal, so icons of the top row need to share one edge.
        val menu = icons.filter { it.boundsInWindow.top == top }.maxBy { it.boundsInWindow.right }
        assertTrue(menu.config[SemanticsActions.OnClick].action!!.invoke())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap { clickables(it) }

    /**
     * A node counts as having text when any descendant has it, so a labelled button is never taken
     * as an icon.
     */
    private fun hasText(node: SemanticsNode): Boolean = SemanticsProperties.Text in node.config || node.children.any { hasText(it) }
}
