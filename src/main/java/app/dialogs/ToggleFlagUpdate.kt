/*
 * State update that opens the finish menu and hides the coins reward at the same time.
 */
package app.dialogs

object ToggleFlagUpdate : (DialogsScreenState) -> DialogsScreenState {
    override fun invoke(state: DialogsScreenState): DialogsScreenState {
        return state.copy(
            showFinishMenu = true,
            showCoinsReward = false,
        )
    }
}
