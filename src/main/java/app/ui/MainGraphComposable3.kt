/*
 * Renders the search screen for a navigation destination, reading the author argument from the
 * back-stack entry and handing it to SearchScreen with the nav controller and snackbar host state.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.support.getStringArgument
import snackbar.SnackbarHostState2
import search.presentation.SearchScreen

class MainGraphComposable3(private val navController: NavController, private val destination: SnackbarHostState2) {
    /**
     * Written as an AnimatedContentScope extension so it can be called from an animated
     * destination body.
     */
    @Composable
    fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        val author = entry.getStringArgument(MainNavRoutes.authorArg)
        SearchScreen(navController, destination, author)
    }
}
