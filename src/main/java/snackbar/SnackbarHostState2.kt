package snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Host state for styled snackbars, shown by [StyledSnackbarHost].
 *
 * Works like Material's [SnackbarHostState]: one snackbar at a time, later calls to [show] wait
 * in order. [state] is the plain Material state of the same host; a snackbar shown through it
 * is displayed too, without a style, while no styled one is showing.
 */
@Stable
class SnackbarHostState2(val state: SnackbarHostState) {

    /**
     * Held for the whole of show, so concurrent callers queue and only one styled snackbar is set
     * at a time.
     */
    private val mutex = Mutex()

    /**
     * The styled snackbar on screen, or null.
     */
    internal var currentSnackbarData by mutableStateOf<StyledSnackbarData?>(null)
        /**
         * Writable only in this class; the host only reads it.
         */
        private set

    /**
     * Shows [message] in [style] and suspends until it is dismissed (by timeout or the user) or
     * its action is performed.
     */
    suspend fun show(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration =
            if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
        style: SnackbarStyle = SnackbarStyle.Default,
    ): SnackbarResult = mutex.withLock {
        try {
            suspendCancellableCoroutine { continuation ->
                currentSnackbarData = StyledSnackbarData(
                    SnackbarVisualsImpl(message, actionLabel, duration),
                    style,
                    continuation
                )
            }
        } finally {
            // Also runs on cancellation, so a cancelled caller does not leave its snackbar on
            // screen.
            currentSnackbarData = null
        }
    }
}
