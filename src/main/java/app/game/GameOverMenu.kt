/*
 * Shows a game-over overlay that dims the screen at full size below the status bar and hosts a
 * menu with a play-again title and an ad button. The ad button passes its clicks straight to
 * onAdClick, and onCancelClick is handed to Menu. An AdHelper for the game ad unit is created here
 * and told to load once the overlay enters composition, so the ad can be ready when the button is
 * pressed.
 */
package app.game

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import theme.TextStyles
import app.ui.toolbar.PrimaryIconButton
import app.media.AdHelper
import app.ui.Menu

@Composable
fun GameOverMenu(
    onAdClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    val adHelper = AdHelper(LocalContext.current, R.string.gameadunit)
    // Keyed on Unit, the load runs once when the overlay enters composition and is not repeated on
    // recomposition.
    LaunchedEffect(Unit) { adHelper.load() }

    Box(
        Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(MaterialTheme.colorScheme.scrim.copy(alpha = .5f))
            .clickable(enabled = false) {},
    ) {
        Menu(onCancelClick) {
            Text(
                text = stringResource(id = R.string.play_again),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                textAlign = TextAlign.Center,
                style = TextStyles.titleCopyStyle,
            )
            // Uses the tryagain string, separate from the play_again title above it.
            PrimaryIconButton(
                text = stringResource(id = R.string.tryagain),
                onClick = onAdClick,
                icon = painterResource(id = R.drawable.ic_ad),
            )
        }
    }
}
