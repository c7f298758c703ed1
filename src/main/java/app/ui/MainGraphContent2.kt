/*
 * Supplies a navigation destination's content. It ignores the animation scope and back-stack entry
 * and shows the request screen with the held nav controller and snackbar state.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.request.flow.RequestScreen
import snackbar.SnackbarHostState2

class MainGraphContent2(
    val navController: NavController,
    val mainState: SnackbarHostState2
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        RequestScreen(
            navController,
            mainState
        )
    }
}
