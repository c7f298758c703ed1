/*
 * Shows the success bottom sheet for a navigation entry, reading its ScreenArgs from the entry's
 * arguments under the route's type argument name.
 */
package app.ui

import android.os.Build
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import m1.ScreenArgs
import m1.SuccessSheet
import snackbar.SnackbarHostState2
import app.support.requireArgument

class BottomSheetEntry(
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState2
) {
    @Composable
    operator fun invoke(scope: ColumnScope, entry: NavBackStackEntry) {
        val argument = MainNavRoutes.typeArg
        // The typed getSerializable overload exists only from API 33 on.
        val args: ScreenArgs? = if (Build.VERSION.SDK_INT >= 33) {
            entry.arguments?.getSerializable(argument.name, ScreenArgs::class.java)
        } else {
            // Older APIs use the untyped overload, and as? gives null when the stored value is not
            // a ScreenArgs.
            entry.arguments?.getSerializable(argument.name) as? ScreenArgs
        }
        entry.requireArgument(args, argument.name)
        // args is treated as non-null after requireArgument, and a null here would throw a
        // NullPointerException.
        SuccessSheet(navController, snackbarHostState, args!!)
    }
}
