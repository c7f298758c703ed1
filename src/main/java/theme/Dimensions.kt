package theme

import androidx.compose.ui.unit.dp

/**
 * Shared sizes so screens use the same measurements.
 */
object Dimensions {
    val iconSize = 24.dp
    val imageHeight = 48.dp
    val avatarHeight = 240.dp
    val imageHeaderHeight = 150.dp

    /**
     * Horizontal margin of screen content; the same 24dp most screens pad with.
     */
    val screenPadding = 24.dp
}
