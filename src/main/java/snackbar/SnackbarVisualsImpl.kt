/*
 * Holds a snackbar's message, optional action label and duration. The dismiss action is always
 * shown.
 */
package snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

internal class SnackbarVisualsImpl(
    override val message: String,
    override val actionLabel: String?,
    override val duration: SnackbarDuration
) : SnackbarVisuals {
    override val withDismissAction: Boolean = true
}
