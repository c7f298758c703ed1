package app.ui

/**
 * A premium mod without a subscription opens the unlock menu; other fields are kept.
 */
class PremiumRequiredAction : Function1<ModScreenState, ModScreenState> {
    override fun invoke(oldState: ModScreenState): ModScreenState {
        return oldState.copy(showAdCoinsMenu = true)
    }
    companion object {
        /**
         * One shared instance; the action holds no state, so it can be reused across calls.
         */
        val instance = PremiumRequiredAction()
    }
}
