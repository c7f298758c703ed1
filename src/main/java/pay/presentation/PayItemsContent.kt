/*
 * Produces a lazy-list item slot that draws the item at the given index as a clickable ItemCard.
 */
package pay.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.billing.StoreItem

fun PayItemsContent(
    items: List<StoreItem>,
    itemContent: (StoreItem) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    run {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        ItemCard(
            item,
            remember(itemContent, item) { ItemClickAction(itemContent, item) },
        )
    }
}
