/*
 * Shows a payment-success alert: a half-transparent scrim over the screen with a centered card
 * holding the unlocked-features title, a "+N" count and the ic_ok image. The constructor fixes
 * every input, so a new instance is needed when any of them changes. invoke must run inside an
 * AnimatedVisibility content block, because the card's slide-in animation uses that block's scope.
 * When visible is true and getSuccessConsumed() returns true, a long-press haptic plays and
 * onDismiss runs three seconds later.
 */
package pay.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.alert.GradientAlert
import kotlinx.coroutines.delay
import theme.Dimensions
import theme.TextStyles

/**
 * Holds no state of its own; the caller owns visibility and decides what onDismiss does.
 */
class SuccessPaymentAlertContent(
    private val visible: Boolean,
    private val paymentState: GradientAlert,
    private val hapticFeedback: HapticFeedback,
    private val onDismiss: () -> Unit,
    private val extraCount: Int
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Keyed on visible, so the effect restarts whenever visible changes. If visible turns
        // false during the delay, or the alert leaves composition, the coroutine is cancelled and
        // onDismiss is not called.
        LaunchedEffect(visible) {
            if (visible && paymentState.getSuccessConsumed()) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                // Auto-dismiss delay in milliseconds, counted from the haptic pulse.
                delay(3000)
                onDismiss()
            }
        }

        // The statusBarsPadding comes before the background, so the scrim stops below the status
        // bar instead of covering it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(
                    MaterialTheme.colorScheme.scrim.copy(alpha = 0.5f)
                ),
        ) {
            Column(
                // The card slides in from above while the scrim fades with the surrounding AnimatedVisibility
                modifier = with(scope) {
                    // With initialOffsetY = -it, the card starts one full height above its resting
                    // place. A 300 px card starts at -300 and eases to 0 over 600 ms.
                    Modifier.animateEnterExit(
                        enter = slideInVertically(
                            animationSpec = tween(
                                durationMillis = 600,
                                easing = LinearOutSlowInEasing
                            ),
                            initialOffsetY = { -it }
                        ),
                    )
                }
                    .padding(horizontal = Dimensions.iconSize)
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .background(MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium)
                    .padding(vertical = Dimensions.iconSize),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The horizontal padding keeps long translated titles from touching the card's
                // edges.
                Text(
                    text = stringResource(id = R.string.pro_features_unlocked),
                    style = TextStyles.boldStyle,
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(
                            horizontal = Dimensions.iconSize
                        )
                )
                // The top padding separates the count row from the title.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(start = 0.dp, top = Dimensions.iconSize)
                ) {
                    // Formats the count with a leading plus, so 5 becomes "+5".
                    Text(
                        text = "+${extraCount}",
                        style = TextStyles.boldStyle,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                    // The null contentDescription makes accessibility services skip the image. The
                    // padding is applied after size, so the 8 dp gap is taken from the 28 dp box,
                    // leaving 20 dp of width for the drawing.
                    Image(
                        painter = painterResource(R.drawable.ic_ok),
                        contentDescription = null,
                        modifier = Modifier
                            .size(28.dp)
                            .padding(start = 8.dp)
                    )
                }
            }
        }
    }
}
