/*
 * Wraps IntroScreen in the destination content signature of the navigation graph, which takes an
 * animated scope and a back stack entry.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import snackbar.SnackbarHostState2

/**
 * Displays [IntroScreen] as a destination of the main graph.
 */
internal class MainGraphComposable2(
    private val navController: NavController,
    private val graphRoute: SnackbarHostState2,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Neither invoke parameter is used. Only the constructor's controller and graphRoute reach
        // the screen.
        IntroScreen(navController, graphRoute)
    }
}
