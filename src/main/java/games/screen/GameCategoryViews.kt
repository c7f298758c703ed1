package games.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Tile image of a game on the games list.
 */
@Composable
fun GameCategory.icon(): Painter = when (this) {
    // The when is exhaustive, so a new category will not compile until it has a drawable here.
    GameCategory.DIALOGS -> painterResource(R.drawable.dialogs)
    GameCategory.SANDBOX -> painterResource(R.drawable.racer)
}

/**
 * Tile title of a game on the games list.
 */
@Composable
fun GameCategory.title(): String = when (this) {
    // Read through stringResource, so titles follow the current locale.
    GameCategory.DIALOGS -> stringResource(R.string.dialogs_game)
    GameCategory.SANDBOX -> stringResource(R.string.sandbox_game)
}
