/*
 * Renders the game screen for a navigation destination, using the NavController and snackbar host
 * state given when the object was built.
 */
package app.ui

import snackbar.SnackbarHostState2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.game.GameScreen

internal class MainScreenComposable(
    private val navController: NavController,
    private val actions: SnackbarHostState2,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The animation scope and back-stack entry are never read; GameScreen receives only the
        // two constructor values.
        GameScreen(
            navController = navController,
            snackbarHostState = actions
        )
    }
}
