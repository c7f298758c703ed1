/*
 * Turns loaded dialog game data into screen state. On content, levels are sorted by their order
 * field and stored together with the avatars and the persisted completed ids, and then the first
 * level is selected. Loading and error events change nothing.
 */
package app.dialogs

import app.state2.LoadState
import dialogs.data.DialogsLevel as DialogLevel
import dialogs.data.DialogsResponse as DialogsGameResponse

class SelectionEventHandler(private val viewModel: DialogsViewModel) {

    fun handle(event: LoadState<DialogsGameResponse>) {
        when (event) {
            is LoadState.Content -> {
                val levels = event.value.levels.sortedBy { it.order }
                // An empty level list leaves state untouched and selects nothing, because first()
                // would throw.
                if (levels.isEmpty()) return

                val update = SelectionStateUpdate(event, viewModel, levels)
                viewModel.updateSync(update)

                viewModel.selectLevel(levels.first())
            }

            is LoadState.Loading -> {}

            is LoadState.Error -> {}
        }
    }

    class SelectionStateUpdate(
        private val event: LoadState<DialogsGameResponse>,
        private val viewModel: DialogsViewModel,
        private val levels: List<DialogLevel>,
    ) : (DialogsScreenState) -> DialogsScreenState {
        override fun invoke(state: DialogsScreenState): DialogsScreenState {
            // The cast holds because this update is only built in the Content branch.
            event as LoadState.Content<DialogsGameResponse>
            val response = event.value
            val avatars = response.details.avatars
            // Only the first gamer avatar is used, and an empty list falls back to an empty
            // string.
            val playerAvatar = response.details.gamerAvatars.firstOrNull() ?: ""
            val completed = viewModel.preferences.getCompletedDialogIds()

            return state.copy(
                levels = levels,
                completed = completed,
                avatars = avatars,
                gamerAvatar = playerAvatar,
            )
        }
    }
}
