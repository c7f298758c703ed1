/*
 * A state reducer that copies the mods list state and puts the error text into category.
 */
package app.ui

class ShowErrorStateUpdate(val error: String): Function1<ModsListScreenState, ModsListScreenState> {
    override fun invoke(state: ModsListScreenState): ModsListScreenState {
        return state.copy(category = error)
    }
}
