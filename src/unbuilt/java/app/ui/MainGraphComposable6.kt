/*
 * Shows InAppScreen with the NavController and snackbar host state captured at construction. It
 * implements Function4 over the animated scope, back stack entry, Composer and an Int, and ignores
 * all four arguments, so every call renders the same screen.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import pay.presentation.InAppScreen
import snackbar.SnackbarHostState2

class MainGraphComposable6(
    private val navController: NavController,
    private val viewModel: SnackbarHostState2
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        count: Int
    ) {
        InAppScreen(
            navController = navController,
            snackbarHostState = viewModel
        )
    }

}
