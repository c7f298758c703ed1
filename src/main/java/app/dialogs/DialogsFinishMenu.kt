/*
 * Shows a dimmed full-screen overlay holding a menu that announces the end of the dialogs and
 * offers a random-level button, and starts loading a banner ad. The caller supplies both actions:
 * the button calls onAdClick and the menu's cancel calls onCancelClick.
 */
package app.dialogs

import android.content.Context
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
import melon.mods.R
import theme.TextStyles

@Composable
fun DialogsFinishMenu(
    onAdClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    val context: Context = LocalContext.current
    val adHelper = AdHelper(context, R.string.banner_id_bottom)
    // Keyed on Unit, this effect calls load once when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        adHelper.load()
    }
    // The box fills the screen below the status bar with a half-transparent scrim. Its clickable
    // modifier is disabled and has an empty handler, so tapping outside the menu runs no action.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(
                MaterialTheme.colorScheme.scrim.copy(alpha = 0.5f)
            )
            .clickable(false, onClick = {})
    ) {
        Menu(
            onCancelClick = onCancelClick
        ) {
            Text(
                stringResource(R.string.dialogs_end_label),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyles.titleCopyStyle,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The button only forwards the tap to onAdClick. This composable never shows an ad
            // itself.
            PrimaryIconButton(
                text = stringResource(R.string.random_level),
                onClick = onAdClick,
                icon = painterResource(R.drawable.arrow_clockwise),
            )
        }
    }
}
