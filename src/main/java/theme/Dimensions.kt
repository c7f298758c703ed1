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
}
