package app.ui

/**
 * State reducer that replaces only amount and keeps every other ModsState field.
 */
class SetFloatStateUpdate(private val amount: Float) : Function1<ModsState, ModsState> {
    override fun invoke(state: ModsState): ModsState = state.copy(
        amount = amount
    )
}
