/*
 * Renders the cross-promo screen as a composable navigation destination, passing it the navigation
 * controller and snackbar host held by the instance.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.promo.presentation.CrossPromoScreen
import snackbar.SnackbarHostState2

// Content of the cross-promo destination in the main navigation graph.
class MainGraphRoute(val navController: NavController, val snackbarHostState: SnackbarHostState2): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The animation scope and back stack entry are ignored, so only the stored controller and
        // snackbar host reach the screen.
        CrossPromoScreen(navController, snackbarHostState)
    }
}
