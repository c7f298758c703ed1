/*
 * Binds a tile index to an Int callback as a no-argument callback.
 */
package app.game

class IndexedCallbackLambda(
    private val onTileClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = onTileClick(index)
}
