/*
 * Composable navigation destination that shows the stories screen for a back stack entry, passing
 * the held controller and snackbar state.
 */
package app.ui

import snackbar.SnackbarHostState2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.support.getIntArgument
import pager.StoriesScreen

class BackStackComposable(
    private val navController: NavController,
    private val destination: SnackbarHostState2
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The id is read from the entry's arguments under the key MainNavRoutes.idArg.
        StoriesScreen(
            navController,
            destination,
            entry.getIntArgument(MainNavRoutes.idArg)
        )
    }
}
