/*
 * Navigation destination body that stores a NavController and snackbar host state, then renders
 * DialogsScreen with them; the animated scope and back stack entry it receives go unused.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dialogs.DialogsScreen
import snackbar.SnackbarHostState2

class MainGraphComposable4(
    private val navController: NavController,
    private val model: SnackbarHostState2
) {

    @Composable
    operator fun invoke(
        it: AnimatedContentScope,
        backStack: NavBackStackEntry
    ) {
        DialogsScreen(navController = navController, snackbarHostState = model)
    }
}
