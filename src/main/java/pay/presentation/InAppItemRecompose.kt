/*
 * Holds a store item and its click callback as a composable function object that draws ItemCard
 * when invoked.
 */
package pay.presentation

import androidx.compose.runtime.Composable
import app.billing.StoreItem

class InAppItemRecompose(
    private val item: StoreItem,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ItemCard(item, onClick)
    }
}
