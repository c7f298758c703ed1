package melon.mods.feature.youtube.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Status badge (ad, locked or watched) drawn in the top end corner of a video preview.
 */
@Composable
fun BoxScope.OverlayIcon(painter: Painter) {
    // A null contentDescription makes the badge decorative for screen readers; 6.dp padding keeps
    // the 24.dp icon off the preview's corner.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(6.dp)
            .size(24.dp)
    )
}
