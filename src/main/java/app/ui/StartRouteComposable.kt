/*
 * Renders the categories screen for the start route, passing navigation and snackbar state
 * through.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import snackbar.SnackbarHostState2

@Composable
fun StartRouteComposable(navController: NavController, modifier: SnackbarHostState2) {
	CategoriesScreen(navController, modifier)
}
