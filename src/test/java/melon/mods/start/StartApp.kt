package melon.mods.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import app.di.network.ProvideRetrofitFactory
import app.ui.PROMO_IMAGE_URL_PROPERTY
import help.HELP_IMAGE_URL_PROPERTY
import java.io.File
import java.time.Duration
import melon.mods.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ModsServer

/**
 * The start command: the mods API server stand-in, then the app under Robolectric (its host here),
 * created through its manifest. It launches MainActivity, with a deep link when one is given, lets
 * the main looper run, saves target/screen.png and prints the text on the screen.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // Port 0 lets the system pick a free port; baseUrl() then carries it.
        val server = ModsServer.start(0)
        // System properties are process-wide, so StartRun inside Robolectric's sandbox reads what
        // is set here.
        System.setProperty(ProvideRetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        System.setProperty(HELP_IMAGE_URL_PROPERTY, server.filesUrl() + "help/help_image{n}.jpg")
        System.setProperty(PROMO_IMAGE_URL_PROPERTY, server.filesUrl() + "categories/all.jpg")
        // An empty value means no deep link; StartRun then starts with ACTION_MAIN.
        System.setProperty("start.link", args.firstOrNull().orEmpty())
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        // The exit code is 1 when the run failed, so a calling script can tell.
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Runs inside Robolectric's sandbox; started by [StartApp], not a test of its own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @Test
    fun start() {
        val link = System.getProperty("start.link").orEmpty()
        val intent = if (link.isEmpty()) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        Host.startProviders()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // 40 rounds of 250 ms give 10 s of looper time, with 4 s of real sleep for network
        // threads.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(100)
        }
        val view = activity.window.decorView
        // createBitmap throws on a zero width or height, as a view not yet laid out would give.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/screen.png. Text on the screen:")
        Host.screenTexts(activity).forEach { println("  $it") }
    }
}
