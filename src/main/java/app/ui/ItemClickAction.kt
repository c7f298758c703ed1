/*
 * Binds one list entry to its click callback as a no-argument function.
 */
package app.ui

import app.data.Mod as ListEntry

class ItemClickAction(private val onItemClick: (ListEntry) -> Unit, private val item: ListEntry) : () -> Unit {
    override fun invoke() {
        onItemClick(item)
    }
}
