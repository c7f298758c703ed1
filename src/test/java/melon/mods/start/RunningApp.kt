package melon.mods.start

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.di.AppHolder
import app.events.NavigationEvent
import app.ui.MainViewModel2
import java.time.Duration
import melon.mods.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The real app started through MainActivity (after [Host.startProviders]), driven as a user would:
 * a route opened as the app's own navigation events open it, texts typed into fields and nodes
 * clicked through their semantics actions.
 */
class RunningApp(intent: Intent = Intent(Intent.ACTION_MAIN)) {
    /**
     * Providers start before the activity is built, as on a device.
     */
    val activity: MainActivity = run {
        Host.startProviders()
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    fun texts(): List<String> = Host.screenTexts(activity)

    /** Runs the main looper (and lets OkHttp's threads answer) until [done] holds. */
    fun waitUntil(what: String, done: () -> Boolean) {
        // Up to 100 rounds, each 250 ms of looper time (25 s in all) plus 100 ms of real sleep for
        // network threads. On failure the message lists what the screen shows.
        repeat(100) {
            // As the Compose test rule does: a layout pass for what changed since the last frame.
            Host.roots(activity.window.decorView)
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(100)
        }
        fail("$what; the screen shows " + texts())
    }

    /**
     * The match is exact, without trimming.
     */
    fun waitFor(text: String) = waitUntil("No \"$text\" on the screen") { text in texts() }

    /** Navigates the way the app's view models do: an event to the main screen's queue. */
    fun open(route: String) {
        // ViewModelProvider returns the instance already stored in the activity for this class, so
        // the event reaches the same MainViewModel2 the screen holds.
        val main = ViewModelProvider(activity, AppHolder.getViewModelFactory().viewModelFactory)[MainViewModel2::class.java]
        main.send(NavigationEvent.NavigateToRoute(route) {})
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Types into the text field labelled [label]. */
    fun type(label: String, text: String) {
        // The field is the first node with SetText whose subtree shows label. first() throws when
        // none does.
        val field = nodes().first { n -> n.config.getOrNull(SemanticsActions.SetText) != null && label in subtreeTexts(n) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Clicks the clickable node that shows [text] (or is described by it). */
    fun click(text: String) {
        // fail throws, so the let never runs; it only gives this branch a node type.
        var node: SemanticsNode? = nodes().firstOrNull { text in ownTexts(it) }
            ?: fail("No \"$text\" to click on " + texts()).let { null }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node) { "\"$text\" is not clickable" }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Clicks the first clickable node that follows [text] on the screen (an icon without a text). */
    fun clickAfter(text: String) {
        val all = nodes()
        val start = all.indexOfFirst { text in ownTexts(it) }
        check(start >= 0) { "No \"$text\" on " + texts() }
        // Nodes are in pre-order. The node that shows text is clicked itself if it takes clicks,
        // otherwise the next clickable node after it.
        all.drop(start).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Clicks [node] through its semantics action. */
    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Only the activity's own window is walked; dialogs' windows are not included here, unlike
     * Host.screenTexts.
     */
    fun nodes(): List<SemanticsNode> = Host.roots(activity.window.decorView).flatMap { all(it) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun ownTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun subtreeTexts(node: SemanticsNode): List<String> = all(node).flatMap { ownTexts(it) }
}
