/*
 * Fades the payment success alert in and out as visible changes. It builds a GradientAlert from
 * the in_app_success raw resource and passes it on with the haptic feedback handle, the dismiss
 * callback and the coin count.
 */
package pay.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import app.R
import app.ui.alert.GradientAlert

@Composable
internal fun SuccessPaymentAlert(
    visible: Boolean,
    coins: Int,
    onDismiss: () -> Unit,
) {
    val hapticFeedback = LocalHapticFeedback.current

    val context = LocalContext.current

    val paymentState = GradientAlert(context, R.raw.in_app_success)

    // Both fades last 300 ms and start or end at alpha 0. The enter fade uses
    // LinearOutSlowInEasing, and the exit fade uses the default easing.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(300, easing = LinearOutSlowInEasing), 0f),
        exit = fadeOut(tween(300), 0f),
    ) {
        // The value SuccessPaymentAlertContent returns is invoked with this
        // AnimatedVisibilityScope as its argument.
        SuccessPaymentAlertContent(
            visible = visible,
            paymentState = paymentState,
            hapticFeedback = hapticFeedback,
            onDismiss = onDismiss,
            extraCount = coins
        ).invoke(this)
    }
}
