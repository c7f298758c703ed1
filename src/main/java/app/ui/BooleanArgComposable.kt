/*
 * Renders the mod screen for a back-stack entry, passing the nav controller, snackbar state, an
 * integer id argument and a boolean show argument.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import snackbar.SnackbarHostState2
import app.support.getIntArgument
import app.support.requireArgument

class BooleanArgComposable(private val navController: NavController, private val callbacks: SnackbarHostState2) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // Bundle.getBoolean gives false for a missing key, so null arises only when the entry has
        // no arguments bundle; requireArgument receives that value before the !! unwrap.
        modScreen(navController, callbacks, p2.getIntArgument(MainNavRoutes.idArg), p2.arguments?.getBoolean(MainNavRoutes.showArg.name).also { p2.requireArgument(it, MainNavRoutes.showArg.name) }!!)
    }
}
