/*
 * Renders the disclaimer screen for the home route, passing the navigation controller and snackbar
 * state straight through.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import snackbar.SnackbarHostState2
import disclaimer.DisclaimerScreen

@Composable
fun HomeRouteComposable(navController: NavController, modifier: SnackbarHostState2) {
	DisclaimerScreen(navController, modifier)
}
