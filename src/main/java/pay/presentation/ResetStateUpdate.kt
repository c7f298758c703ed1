/*
 * Reducer that hides the success-payment alert and keeps everything else.
 */
package pay.presentation

object ResetStateUpdate : (InAppState) -> InAppState {
    override fun invoke(state: InAppState) = state.copy(
        showSuccessPaymentAlert = false,
    )
}
