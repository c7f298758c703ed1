/*
 * State update that hides the finish menu, while every other field keeps its value.
 */
package app.dialogs

object ResetAllUpdate : (DialogsScreenState) -> DialogsScreenState {
    override fun invoke(state: DialogsScreenState): DialogsScreenState {
        return state.copy(
            showFinishMenu = false,
        )
    }
}
