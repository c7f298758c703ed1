/*
 * Maps a screen state to a copy with showSuccessPaymentAlert set to true.
 */
package app.ui

internal object StateResetter : (ModScreenState) -> ModScreenState {
  override fun invoke(state: ModScreenState) =
    state.copy(
      showSuccessPaymentAlert = true,
    )
}
