/*
 * Copies the given state with the success payment alert flag raised.
 */
package app.game

object SetFlagState : (GameScreenState) -> GameScreenState {
    override fun invoke(m: GameScreenState): GameScreenState {
        return m.copy(
            showSuccessPaymentAlert = true,
        )
    }
}
