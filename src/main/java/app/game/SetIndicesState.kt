/*
 * Copies the state, replacing selected with the constructor's indices as given.
 */
package app.game

class SetIndicesState(val indices: List<Int>) : (GameScreenState) -> GameScreenState {
    override fun invoke(m: GameScreenState): GameScreenState {
        return m.copy(
            selected = indices,
        )
    }
}
