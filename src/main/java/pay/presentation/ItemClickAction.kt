package pay.presentation

import app.billing.StoreItem

/**
 * Binds one store item to the click callback so it can be passed as a plain () -> Unit.
 */
class ItemClickAction(private val onItemClick: (StoreItem) -> Unit, private val item: StoreItem) : () -> Unit {
    override fun invoke() {
        // The item is fixed at construction; every invoke reports that same item.
        onItemClick(item)
    }
}
