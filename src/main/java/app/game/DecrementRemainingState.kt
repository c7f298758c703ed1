/*
 * Copies the state, setting lives to the model's current lives minus one, ignoring the input's
 * lives.
 */
package app.game

class DecrementRemainingState(val model: GameViewModel) :
    (GameScreenState) -> GameScreenState {
    override fun invoke(m: GameScreenState): GameScreenState {
        return m.copy(
            lives = (model.currentState() as GameScreenState).lives - 1,
        )
    }
}
