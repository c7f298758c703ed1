package app.ui

import app.data.Mod

// Passes the id of the given mod to the index click callback.
internal class ModIdClickAction(
    private val onIndexClick: (Int) -> Unit,
    private val item: Mod
) : Function0<Unit> {
    /**
     * Sends only the id, not the mod itself.
     */
    override fun invoke() {
        onIndexClick(item.id)
    }

}
