/*
 * Reducer that returns a copy of the state with isFavorite set to false and every other field
 * kept.
 */
package app.ui

object ModStateReducer : (ModScreenState) -> ModScreenState {
    override fun invoke(state: ModScreenState): ModScreenState = state.copy(
        isFavorite = false
    )
}
