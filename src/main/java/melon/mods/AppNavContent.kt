package melon.mods

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.config.AppConfig

/**
 * The root graph that the activity hands to [AppConfig.navHost].
 */
val LocalRootGraph = staticCompositionLocalOf<@Composable () -> Unit> { {} }

/**
 * Draws the root graph of the app under the given config.
 */
@Composable
fun AppNavContent(state: AppConfig) {
    // Without a provided LocalRootGraph, the default lambda draws nothing.
    LocalRootGraph.current()
}
