/*
 * Builds the content lambda for a navigation destination. The lambda ignores its back stack entry
 * and renders GamesScreen with the given controller and snackbar host state.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import snackbar.SnackbarHostState2
import games.screen.GamesScreen

fun MainNavComposable(
    navController: NavController,
    viewModel: SnackbarHostState2,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GamesScreen(
        navController,
        viewModel
    )
}
