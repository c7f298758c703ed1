/*
 * Composable navigation destination that shows the help screen with the held navigation controller
 * and snackbar state. It reads neither the animation scope nor the back stack entry.
 */
package app.ui

import snackbar.SnackbarHostState2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import help.HelpScreen

class ComposableContent(
    private val navController: NavController,
    private val destination: SnackbarHostState2
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        HelpScreen(navController, destination)
    }
}
