/*
 * Returns a copy of the screen state with the click count raised by one, through one shared
 * instance.
 */
package disclaimer

class IncrementClicks : (DisclaimerScreenState) -> DisclaimerScreenState {
    override fun invoke(state: DisclaimerScreenState): DisclaimerScreenState {
        return state.copy(clicks = state.clicks + 1)
    }

    companion object {
        val instance: IncrementClicks = IncrementClicks()
    }
}
