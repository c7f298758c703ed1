/*
 * State update that only turns on the coins-reward flag and keeps every other field as it is.
 */
package app.dialogs

object CompleteFlagUpdate : (DialogsScreenState) -> DialogsScreenState {
    override fun invoke(state: DialogsScreenState): DialogsScreenState {
        return state.copy(
            showCoinsReward = true,
        )
    }
}
