/*
 * State update that raises the successful-payment alert and hides the coins reward in one copy.
 */
package app.dialogs

object PanelFlagUpdate : (DialogsScreenState) -> DialogsScreenState {
    override fun invoke(state: DialogsScreenState): DialogsScreenState {
        return state.copy(
            showSuccessPaymentAlert = true,
            showCoinsReward = false,
        )
    }
}
