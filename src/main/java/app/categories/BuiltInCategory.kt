package app.categories

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R

/**
 * The pseudo-tiles the categories grid draws from bundled artwork instead of a server image; the
 * same two games the games list shows, in the same order and with the same resources.
 */
enum class BuiltInCategory {
    /**
     * Adding a constant does not compile until both when expressions below give it a painter and a
     * title.
     */
    DIALOGS,
    SANDBOX,
}

@Composable
fun builtInCategoryPainter(category: BuiltInCategory): Painter = when (category) {
    BuiltInCategory.DIALOGS -> painterResource(R.drawable.brain)
    BuiltInCategory.SANDBOX -> painterResource(R.drawable.racer)
}

@Composable
fun builtInCategoryTitle(category: BuiltInCategory): String = when (category) {
    BuiltInCategory.DIALOGS -> stringResource(R.string.memory)
    BuiltInCategory.SANDBOX -> stringResource(R.string.racer)
}
