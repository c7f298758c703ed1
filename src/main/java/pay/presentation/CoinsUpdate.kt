/*
 * Reducer that turns on the success-payment alert and stores the coin reward.
 */
package pay.presentation

class CoinsUpdate(private val coins: Int) : (InAppState) -> InAppState {
    override fun invoke(state: InAppState) = state.copy(
        showSuccessPaymentAlert = true,
        adRewardInCoins = coins
    )
}
