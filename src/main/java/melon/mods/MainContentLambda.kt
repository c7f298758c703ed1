/*
 * Wraps the app's navigation content in ProvideWindowInsets so composables inside it can read
 * window insets.
 */
package melon.mods

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import app.config.AppConfig

class MainContentLambda(
    val state: AppConfig
) {
    @Composable
    operator fun invoke() {
        ProvideWindowInsets {
            AppNavContent(state)
        }
    }
}
