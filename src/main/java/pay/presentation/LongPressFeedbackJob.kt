/*
 * Runs a timed long-press sequence, returning at once when feedback is disabled.
 */
package pay.presentation

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.delay

suspend fun LongPressFeedbackJob(
    pressListener: PressListener,
    feedbackEnabled: Boolean,
    hapticFeedback: HapticFeedback,
    onLongPress: () -> Unit,
) {
    if (!feedbackEnabled) {
        return
    }
    pressListener.onPressStart()
    // delay suspends cancellably, so cancelling the job here skips both the haptic and
    // onLongPress.
    delay(600)
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    delay(1500)
    onLongPress()
}
