/*
 * Renders the grid cell for an index, passing the shared state and a click callback bound to that
 * index to Item.
 */
package app.game

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class LazyGridItemsLambda(
    private val gridState: GameScreenState,
    private val onTileClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // The bound callback is kept across recompositions and rebuilt only when onTileClick or
        // index changes.
        val dismiss =
            remember(onTileClick, index) {
                IndexedCallbackLambda(onTileClick, index)
            }
        Item(gridState, index, dismiss)
    }
}
