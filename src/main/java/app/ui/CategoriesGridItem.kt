/*
 * Renders the state's stories as the body of a lazy-grid item and passes the tap handler on, with
 * its Int argument, to Stories.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class CategoriesGridItem(
    private val state: CategoriesScreenState,
    private val onClick: (Int) -> Unit,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        Stories(state.stories, onClick)
    }
}
