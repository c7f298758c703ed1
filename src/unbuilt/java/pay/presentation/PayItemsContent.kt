package pay.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.billing.StoreItem

class PayItemsContent(
    private val items: List<StoreItem>,
    private val itemContent: (StoreItem) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Index comes from the lazy list and must be within items; an out-of-range index throws.
        val item = items[index]
        ItemCard(
            item,
            remember(itemContent, item) { ItemClickAction(itemContent, item) },
        )
    }
}
