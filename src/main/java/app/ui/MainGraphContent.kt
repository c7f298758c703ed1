/*
 * Navigation content that renders the add-mod screen for every back-stack entry, passing the nav
 * controller and snackbar host; the entry itself is not read.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import m1.AddModScreen
import snackbar.SnackbarHostState2

internal class MainGraphContent(
    private val navController: NavController,
    private val destinationContent: SnackbarHostState2
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStack: NavBackStackEntry) {
        AddModScreen(navController,
            destinationContent)
    }
}
