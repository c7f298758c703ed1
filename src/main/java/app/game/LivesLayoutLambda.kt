/*
 * Draws the heart label for the lives display and, when launchEffect is false, starts loading an
 * ad through the given helper. The helper and flag are fixed at construction, so each instance
 * behaves the same on every call.
 */
package app.game

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.TextStyles
import app.media.AdHelper

class LivesLayoutLambda(
    private val launchEffect: Boolean,
    private val helper: AdHelper,
) {
    @Composable
    operator fun invoke(
        visibilityScope: AnimatedVisibilityScope,
    ) {
        // The ad is only loaded while the flag is unset.
        if (!launchEffect) {
            // Keyed on Unit, load runs once while this call stays in composition, not on every
            // recomposition.
            LaunchedEffect(Unit) { helper.load() }
        }

        Text("❤️", Modifier.padding(end = 4.dp), style = TextStyles.titleStyle)
    }
}
