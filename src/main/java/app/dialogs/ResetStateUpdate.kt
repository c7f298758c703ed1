/*
 * State update that clears the next-level flag and changes nothing else.
 */
package app.dialogs

object ResetStateUpdate : (DialogsScreenState) -> DialogsScreenState {
    override fun invoke(state: DialogsScreenState): DialogsScreenState {
        return state.copy(showNextLevel = false)
    }
}
