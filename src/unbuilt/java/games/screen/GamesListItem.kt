/*
 * Maps each GameCategory to its image and its title. Both must be called inside a composition,
 * since they read resources. Neither when has an else, so a new category must be added to both.
 */
package games.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun GameCategory.getImage(): Painter = when (this) {
    GameCategory.MEMORY -> painterResource(R.drawable.brain)
    GameCategory.RACER -> painterResource(R.drawable.racer)
}

@Composable
fun GameCategory.getTitle(): String = when (this) {
    GameCategory.MEMORY -> stringResource(R.string.memory)
    GameCategory.RACER -> stringResource(R.string.racer)
}
