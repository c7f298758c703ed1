/*
 * Hosts the main navigation graph. It builds the graph from AppNavGraph, which gets the controller
 * and the snackbar state, starts at MainNavRoutes.categoriesRoute, and applies the shared fade
 * transitions to every destination change. MainBottomBarContent reads the current entry from a
 * NavHostController as well, so passing it this same controller keeps tab selection in step with
 * this host.
 */
package melon.mods.feature.main.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.createGraph
import snackbar.SnackbarHostState2
import timber.log.Timber
import app.ui.AppNavGraph
import app.ui.MainNavRoutes

@Composable
fun MainGraphContent(
    navController: NavHostController,
    snackbarHostState: SnackbarHostState2,
    paddingValues: PaddingValues
) {
    Timber.d("$paddingValues")
    // The enter and exit objects are passed as the transition lambdas, so all destinations use the
    // same 350 ms fade.
    NavHost(
        navController = navController,
        graph = navController.createGraph(
            startDestination = MainNavRoutes.categoriesRoute,
            builder = AppNavGraph(
                navController = navController,
                dependencies = snackbarHostState
            )
        ),
        modifier = Modifier,
        enterTransition = FadeInTransition,
        exitTransition = FadeOutTransition
    )
}
