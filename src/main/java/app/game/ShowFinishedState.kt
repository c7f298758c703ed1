/*
 * Copies the state with showGameOverMenu switched on; other fields stay.
 */
package app.game

object ShowFinishedState : (GameScreenState) -> GameScreenState {
    override fun invoke(m: GameScreenState): GameScreenState {
        return m.copy(
            showGameOverMenu = true
        )
    }
}
