/*
 * State update that adds the view model's current level id to the completed collection and leaves
 * other fields unchanged.
 */
package app.dialogs

class AddShownIdUpdate(private val viewModel: DialogsViewModel) : (DialogsScreenState) -> DialogsScreenState {
    override fun invoke(state: DialogsScreenState): DialogsScreenState {
        return state.copy(
            completed = state.completed.plus(viewModel.state.levelId),
        )
    }
}
