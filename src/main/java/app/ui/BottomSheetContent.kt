/*
 * Composable content that reads an integer id from the back-stack entry's arguments and passes it
 * to ComplaintSheet, along with the navigation controller and snackbar host state given at
 * construction. The column scope parameter is accepted but not used.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.support.getIntArgument
import snackbar.SnackbarHostState2

class BottomSheetContent(
    private val controller: NavController,
    private val contentBlock: SnackbarHostState2,
) {

    @Composable
    operator fun invoke(scope: ColumnScope, entry: NavBackStackEntry) {
        val id = entry.getIntArgument(MainNavRoutes.idArg)

        ComplaintSheet(
            navController = controller,
            snackbarHostState = contentBlock,
            id = id
        )
    }
}
