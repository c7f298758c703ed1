/*
 * Nav destination content that shows MainScreen with the navigation controller and snackbar host
 * it was built with.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import snackbar.SnackbarHostState2

// Composable destination content `AnimatedContentScope.(NavBackStackEntry) -> Unit` showing the main screen.
class MainGraphContent3(
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState2
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // The back stack entry is not read, so arguments have no effect here.
        MainScreen(navController, snackbarHostState)
    }

}
