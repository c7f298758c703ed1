/*
 * Composable destination content that shows ModsListScreen for a back stack entry. It passes on
 * the nav controller, the snackbar host state held as mainDestination, and the category argument
 * read from that entry.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import snackbar.SnackbarHostState2
import app.support.getStringArgument

class MainNavContent(
    val navController: NavController,
    val mainDestination: SnackbarHostState2,
) : (@Composable (AnimatedContentScope, NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ModsListScreen(
            navController = navController,
            snackbarHostState = mainDestination,
            category = entry
                .getStringArgument(
                    argument = MainNavRoutes.categoryArg
                )
        )
    }
}
