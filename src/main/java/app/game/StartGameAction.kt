/*
 * Logs the game price as a count, then enables play.
 */
package app.game

class StartGameAction(
    private val viewModel: GameViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.sender.logEventCount("GAME", viewModel.state.gamePrice)
        viewModel.updateState(EnableGameUpdate)
    }
}
