/*
 * Hides the game-over menu and re-enables play in one copy.
 */
package app.game

object EnableGameRetryUpdate : StateUpdate<GameScreenState> {
    override fun invoke(state: GameScreenState): GameScreenState = state.copy(
        showGameOverMenu = false, gameEnabled = true
    )
}
