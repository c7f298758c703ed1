/*
 * Returns a state copy with one message appended after the existing ones.
 */
package app.dialogs

class AddMessageUpdate(
    val message: String
) : Function1<DialogsScreenState, DialogsScreenState> {
    override fun invoke(state: DialogsScreenState) =
        state.copy(messages = state.messages + message)
}
