/*
 * Ties a shown snackbar to the coroutine awaiting its result. Both dismiss and performAction
 * resume that coroutine with the matching SnackbarResult.
 */
package snackbar

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Stable
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

@Stable
internal class StyledSnackbarData(
    override val visuals: SnackbarVisualsImpl,
    val style: SnackbarStyle,
    private val continuation: CancellableContinuation<SnackbarResult>
) : SnackbarData {

    override fun dismiss() {
        // Only the first dismiss or action resumes the coroutine; later calls, or calls after the
        // wait is cancelled, are ignored.
        if (continuation.isActive) {
            continuation.resume(SnackbarResult.Dismissed)
        }
    }

    override fun performAction() {
        if (continuation.isActive) {
            continuation.resume(SnackbarResult.ActionPerformed)
        }
    }
}
