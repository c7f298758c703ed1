/*
 * Copies the state with a new shuffled order of items and an emptied selection.
 */
package app.game

class ShuffleItemsState(val items: List<String>) : (GameScreenState) -> GameScreenState {
    override fun invoke(m: GameScreenState): GameScreenState {
        return m.copy(
            images = items.shuffled(),
            selected = emptyList(),
        )
    }
}
