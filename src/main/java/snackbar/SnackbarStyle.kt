/*
 * Draws snackbars in a chosen color style. SnackbarHost hands each queued SnackbarData to
 * StyledSnackbar, which reads colors and shape from the style that StyledSnackbarData carries. The
 * style getters are composable, so they resolve against the current MaterialTheme at draw time.
 */
package snackbar

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

interface SnackbarStyle {
    val contentColor: Color @Composable get
    /**
     * Shape defaults to the theme's large shape, and both styles keep that default.
     */
    val shape: CornerBasedShape @Composable get() = MaterialTheme.shapes.large
    val backgroundColor: Color @Composable get

    object Default : SnackbarStyle {
        override val contentColor: Color @Composable get() = MaterialTheme.colorScheme.onPrimary
        override val backgroundColor: Color @Composable get() = MaterialTheme.colorScheme.primary
    }

    object Error : SnackbarStyle {
        override val contentColor: Color @Composable get() = MaterialTheme.colorScheme.onError
        override val backgroundColor: Color @Composable get() = MaterialTheme.colorScheme.error

    }

}

@Composable
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier
) {
    // Passes one shared lambda rather than creating a new one on each call.
    SnackbarHost(hostState, modifier, ComposableSingletons.snackbarLambda1)
}

@Composable
internal fun StyledSnackbar(
    data: SnackbarData
) {
    // Only StyledSnackbarData carries a style, so any other data falls back to Material's default
    // colors and shape.
    if (data is StyledSnackbarData) {
        val style = data.style
        val shape = style.shape

        Snackbar(
            snackbarData = data,
            shape = shape,
            containerColor = style.backgroundColor,
            contentColor = style.contentColor
        )
    } else {
        Snackbar(snackbarData = data) // fallback
    }
}
