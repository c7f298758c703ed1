package app.config

import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import melon.mods.LocalRootGraph
import melon.mods.MainContentLambda
import melon.mods.R

/**
 * Start-up configuration of the app, handed to [AppModule] by the Application.
 *
 * @property theme Activity theme set before the content is drawn.
 */
data class AppConfig(
    @StyleRes val theme: Int = R.style.Theme_MelonMods,
) {
    /**
     * The activity's root content: the given graph, inside the window insets its screens read.
     */
    @Composable
    fun navHost(graph: @Composable () -> Unit) {
        // MainContentLambda runs inside the provider, so LocalRootGraph gives it this graph.
        CompositionLocalProvider(LocalRootGraph provides graph) {
            MainContentLambda(this)()
        }
    }

    companion object {
        /**
         * Shared instance with every property at its default, for callers that change nothing.
         */
        val Default = AppConfig()

        /**
         * Release builds leave out the debug tools.
         */
        const val isRelease = BuildFlags.IS_RELEASE
    }
}
