/*
 * A composable that draws a painter as a white icon in the centre of the enclosing Box. The icon
 * sits on a small-cornered primaryContainer background, and the whole badge is shown at 60%
 * opacity.
 */
package melon.mods.feature.youtube.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun BoxScope.PreviewIcon(painter: Painter) {
    Box(
        modifier = Modifier
            .align(Alignment.Center)
            .alpha(0.6f)
            .background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.extraSmall)
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(4.dp),
            tint = Color.White
        )
    }
}
