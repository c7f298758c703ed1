package app.ui.toolbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Toolbar content that draws [painter] as an icon with the default tint.
 */
fun IconContent(painter: Painter): @Composable () -> Unit = {
    Icon(
        painter = painter,
        contentDescription = ""
    )
}
