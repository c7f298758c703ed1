package app.ui

/**
 * Clears the showSuccessPaymentAlert flag and leaves every other field of the state as it is.
 */
internal class ResetStateUpdater : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState): ModScreenState = state.copy(
        showSuccessPaymentAlert = false
    )
}
