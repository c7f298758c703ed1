/*
 * Shows a full-screen dimmed overlay with a Menu holding a get-coins button and, only when
 * onRewardClick is given, a second button whose label includes count.
 */
package games.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.Menu
import app.ui.toolbar.PrimaryButton
import app.ui.toolbar.PrimaryIconButton

@Composable
fun AdCoinsMenu(
    count: Int,
    onAdClick: () -> Unit,
    onRewardClick: (() -> Unit)?,
    onCancelClick: () -> Unit,
) {
    // The scrim at half alpha dims what lies behind. The clickable is disabled and has an empty
    // handler, so a tap on the backdrop runs no action of its own.
    Box(
        modifier = Modifier.fillMaxSize()
            .statusBarsPadding()
            .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.5F))
            .clickable(onClick = {}, enabled = false)
    ) {
        // onCancelClick goes to Menu, which decides how cancelling is triggered.
        Menu(onCancelClick) {
            PrimaryIconButton(
                text = stringResource(R.string.get_coins),
                onClick = onAdClick,
                icon = painterResource(R.drawable.videocam),
            )
            // A null onRewardClick drops both the reward button and its 16 dp spacer, leaving the
            // get-coins button alone.
            if (onRewardClick != null) {
                Spacer(Modifier.height(16.dp))
                PrimaryButton(
                    text = stringResource(R.string.reward_coins, count),
                    onClick = onRewardClick,
                    icon = AdCoinsMenuSingletons.coinIcon,
                    trailingIcon = AdCoinsMenuSingletons.placeholder
                )
            }
        }
    }
}
