/*
 * Snackbar host and its timeout helper: the host picks one snackbar, starts a timer whenever that
 * snackbar changes and dismisses it when the timer runs out; toMillis turns a Material duration
 * into that timeout.
 */
package snackbar

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.LocalAccessibilityManager
import kotlinx.coroutines.delay

/**
 * Shows the snackbar of [hostState]: the styled one first, else one posted to its plain Material
 * state. Each is dismissed after its duration, as Material's SnackbarHost does.
 */
@Composable
fun StyledSnackbarHost(
    hostState: SnackbarHostState2,
    modifier: Modifier = Modifier,
) {
    val data: SnackbarData? = hostState.currentSnackbarData ?: hostState.state.currentSnackbarData
    val accessibilityManager = LocalAccessibilityManager.current
    // Keyed on data, so a new snackbar cancels the old timer; Indefinite maps to Long.MAX_VALUE,
    // which leaves dismissal to the action or the user.
    LaunchedEffect(data) {
        if (data != null) {
            delay(data.visuals.duration.toMillis(data.visuals.actionLabel != null, accessibilityManager))
            data.dismiss()
        }
    }
    Box(modifier) {
        if (data != null) {
            ComposableSingletons.snackbarLambda1(data)
        }
    }
}

internal fun SnackbarDuration.toMillis(
    hasAction: Boolean,
    accessibilityManager: AccessibilityManager?
): Long {
    val original = when (this) {
        SnackbarDuration.Indefinite -> Long.MAX_VALUE
        SnackbarDuration.Long -> 10000L
        SnackbarDuration.Short -> 4000L
    }
    // Without an accessibility manager the base time stands: Short waits 4000 ms and Long 10000
    // ms.
    if (accessibilityManager == null) {
        return original
    }
    // The manager may lengthen the timeout; an action button counts as a control.
    return accessibilityManager.calculateRecommendedTimeoutMillis(
        original,
        containsIcons = true,
        containsText = true,
        containsControls = hasAction
    )
}
