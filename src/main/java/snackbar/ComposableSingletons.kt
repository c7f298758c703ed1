/*
 * Holds one shared composable lambda that renders each snackbar through StyledSnackbar.
 */
package snackbar

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    internal val snackbarLambda1 = @Composable { data: SnackbarData -> StyledSnackbar(data) }
}
