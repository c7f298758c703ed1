package app.data

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/**
 * The tabs of the main bottom bar, in display order. route is the start of the destination's
 * route (search routes carry an optional author argument after it).
 */
enum class MainTab(val route: String, private val vector: ImageVector) {
    /**
     * Declaration order is the bar order, so reordering the constants reorders the tabs.
     */
    Categories("categories", Icons.Filled.Home),
    Search("search", Icons.Filled.Search),
    Favorite("favorite", Icons.Filled.Favorite);

    /**
     * Must be read from a composable; rememberVectorPainter keeps the painter across
     * recompositions.
     */
    val icon: Painter
        @Composable get() = rememberVectorPainter(vector)
}
