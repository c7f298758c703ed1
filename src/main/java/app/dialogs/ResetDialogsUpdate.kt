/*
 * Clears the conversation and closes the finish, game-over and win menus, keeping level selection
 * and progress.
 */
package app.dialogs

object ResetDialogsUpdate : Function1<DialogsScreenState, DialogsScreenState> {
    override fun invoke(state: DialogsScreenState) =
        state.copy(
            answers = emptyList(),
            messages = emptyList(),
            showFinishMenu = false,
            showGameOverMenu = false,
            showWinMenu = false,
        )
}
