/*
 * Builds the bottom-sheet column content: it reads the text argument from the back-stack entry and
 * shows the download-success sheet with the navigation controller and snackbar host.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import snackbar.SnackbarHostState2
import app.support.getStringArgument

internal fun BottomSheetContent3(
    navController: NavController,
    content: SnackbarHostState2
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    DownloadSuccessSheet(
        navController,
        content,
        backStackEntry.getStringArgument(
            MainNavRoutes.textArg
        )
    )
}
