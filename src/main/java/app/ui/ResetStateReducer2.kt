/*
 * Returns a copy of the mod screen state with every field unchanged.
 */
package app.ui

object ResetStateReducer2 : (ModScreenState) -> ModScreenState {
	override fun invoke(oldState: ModScreenState): ModScreenState {
		val newState = oldState.copy()
		return newState
	}
}
