package app.ui

/**
 * State reducer that replaces only amount and keeps every other ModManagerState field.
 */
class SetFloatStateUpdate(private val amount: Float) : Function1<ModManagerState, ModManagerState> {
    override fun invoke(state: ModManagerState): ModManagerState = state.copy(
        progress = amount
    )
}
