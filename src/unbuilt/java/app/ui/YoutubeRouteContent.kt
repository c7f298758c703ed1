/*
 * Route content for a navigation destination. It draws YoutubeScreen with the nav controller and
 * snackbar host it was built with and ignores the back stack entry.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import snackbar.SnackbarHostState2
import melon.mods.feature.youtube.presentation.YoutubeScreen

class YoutubeRouteContent(
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState2,
) : RouteContent {

    @Composable
    override fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        YoutubeScreen(navController, snackbarHostState)
    }

}
