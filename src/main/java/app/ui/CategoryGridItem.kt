/*
 * Renders the grid cell at index i from the categories map and reports that category's key when
 * the cell is clicked.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class CategoryGridItem(
    private val categories: CategoriesScreenState,
    private val onCategoryClick: (String) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        // Cells follow the map's iteration order. i must be below the map size or elementAt
        // throws.
        val categoryKey = categories.categories.keys.elementAt(i)
        val category = categories.categories[categoryKey]

        Item(category) {
            onCategoryClick.invoke(categoryKey)
        }
    }
}
