/*
 * Hides the ad coins menu and enables play in one copy.
 */
package app.game

object EnableGameUpdate : StateUpdate<GameScreenState> {
    override fun invoke(state: GameScreenState): GameScreenState = state.copy(
        showAdCoinsMenu = false, gameEnabled = true
    )
}
