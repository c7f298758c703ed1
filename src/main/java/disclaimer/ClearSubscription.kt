/*
 * Resets the click count in a screen state to zero, through one shared instance.
 */
package disclaimer

class ClearSubscription : (DisclaimerScreenState) -> DisclaimerScreenState {
    override fun invoke(state: DisclaimerScreenState): DisclaimerScreenState {
        return state.copy(clicks = 0)
    }

    companion object {
        val instance: ClearSubscription = ClearSubscription()
    }
}
