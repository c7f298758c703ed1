/*
 * Navigation destination content that shows the video screen with the nav controller, the snackbar
 * state and the url string argument taken from the back-stack entry; the animation scope is
 * unused.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import snackbar.SnackbarHostState2
import app.support.getStringArgument

class NavEntryComposable(private val navController: NavController, private val callbacks: SnackbarHostState2) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        VideoScreen(navController, callbacks, p2.getStringArgument(MainNavRoutes.urlArg))
    }
}
