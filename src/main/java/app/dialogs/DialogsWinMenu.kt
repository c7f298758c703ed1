/*
 * Draws the win dialog as a half-transparent scrim over the screen below the status bar. The scrim
 * holds a menu with a title, an ad button and a next-level button. The dialog starts loading an
 * interstitial ad when it first appears but only loads it here. What each button does is left to
 * the callbacks passed in.
 */
package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.media.AdHelper
import app.ui.Menu
import app.ui.toolbar.PrimaryIconButton
import theme.TextStyles

@Composable
fun DialogsWinMenu(
    onAdClick: () -> Unit,
    onNextClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    val context = LocalContext.current
    val adHelper = AdHelper(context, R.string.win_ms_interstitial)
    // Because the key is Unit, the load runs once when the dialog enters composition and not on
    // recomposition, using the AdHelper from that first composition.
    LaunchedEffect(Unit) {
        adHelper.loadAd()
    }

    // The clickable is disabled and given a no-op action, so it never fires a click of its own.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(color = MaterialTheme.colorScheme.scrim.copy(alpha = 0.5f))
            .clickable(
                enabled = false,
                onClick = EmptyClickAction
            )
    ) {
        Menu(
            onCancelClick = onCancelClick
        ) {

            val titleTxt = stringResource(R.string.win_menu_title)
            Text(
                text = titleTxt,
                style = TextStyles.titleCopyStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                textAlign = TextAlign.Center
            )

            val adTxt = R.string.leave_to_free
            val adIcon = painterResource(R.drawable.bg_win_ads_to_free_level)
            // Only the ad button carries an icon.
            PrimaryIconButton(
                text = stringResource(adTxt),
                onClick = onAdClick,
                icon = adIcon
            )

            Spacer(Modifier.height(16.dp))

            PrimaryIconButton(
                text = stringResource(R.string.win_next_level_btn),
                onClick = onNextClick
            )
        }
    }
}

/**
 * A single shared no-op instance of the function type, so the clickable gets the same action
 * object on every recomposition.
 */
object EmptyClickAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
