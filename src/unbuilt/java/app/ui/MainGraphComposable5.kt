/*
 * Wraps MainGraphScreen as content for a navigation destination that takes an animation scope and
 * a back-stack entry. It passes along the controller and snackbar state given at construction.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.main.MainGraphScreen
import snackbar.SnackbarHostState2 as AppSnackbarHostState

class MainGraphComposable5(
    private val navController: NavController,
    private val snackbarHostState: AppSnackbarHostState
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        MainGraphScreen(navController, snackbarHostState)
    }
}
