/*
 * Reducer that hides the not-enough-coins notice and leaves every other ModScreenState field
 * unchanged.
 */
package app.ui

internal object ClearModStateLambda : (ModScreenState) -> ModScreenState {
    override fun invoke(it: ModScreenState): ModScreenState = it.copy(showNotEnoughCoins = false)
}
