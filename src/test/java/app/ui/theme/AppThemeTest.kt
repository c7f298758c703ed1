/*
 * Checks that AppTheme, with dynamic color turned off, gives its content the color scheme made
 * from the dark or the light ColorTokens. schemeFor composes AppTheme in a Robolectric activity,
 * reads MaterialTheme.colorScheme from inside the content, and tears the activity down. Each test
 * then compares the primary, background and onSurface roles of that scheme with the matching
 * tokens.
 */
package app.ui.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import theme.ColorTokens

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppThemeTest {

    /**
     * The scheme is read from inside AppTheme's content lambda, because only there does
     * MaterialTheme.colorScheme reflect what AppTheme provides.
     */
    private fun schemeFor(darkTheme: Boolean): ColorScheme {
        var scheme: ColorScheme? = null
        // setup() takes the activity through create, start and resume, so setContent below is
        // composed on a live activity.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            // dynamicColor = false keeps the scheme tied to the tokens, so the result does not
            // depend on the platform the test runs on.
            AppTheme(darkTheme = darkTheme, dynamicColor = false) {
                scheme = MaterialTheme.colorScheme
            }
        }
        // Runs the main looper's pending work, so the composition has run and filled scheme before
        // it is read.
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        // If the content never composed, scheme is still null and checkNotNull fails the test with
        // this message.
        return checkNotNull(scheme) { "AppTheme content was not composed" }
    }

    @Test
    fun darkModeUsesTheDarkTokens() {
        val scheme = schemeFor(darkTheme = true)
        assertEquals(ColorTokens.darkPrimary, scheme.primary)
        assertEquals(ColorTokens.darkBackground, scheme.background)
        assertEquals(ColorTokens.darkOnSurface, scheme.onSurface)
    }

    @Test
    fun lightModeUsesTheLightTokens() {
        val scheme = schemeFor(darkTheme = false)
        assertEquals(ColorTokens.lightPrimary, scheme.primary)
        assertEquals(ColorTokens.lightBackground, scheme.background)
        assertEquals(ColorTokens.lightOnSurface, scheme.onSurface)
    }
}
