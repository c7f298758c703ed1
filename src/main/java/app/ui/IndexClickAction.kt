/*
 * Click handler forwarding the held entity's modId to the onIndexSelected callback.
 */
package app.ui

import app.data.ModsDbEntity

class IndexClickAction(
    private val onIndexSelected: (Int) -> Unit,
    private val holder: ModsDbEntity
) : Function0<Unit> {
    override fun invoke() {
        onIndexSelected(holder.modId)
    }
}
