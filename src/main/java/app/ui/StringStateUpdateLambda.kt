/*
 * Reducer that replaces the complaint sheet's text with the message captured at construction.
 */
package app.ui

internal class StringStateUpdateLambda(
    private val message: String,
) : (ComplaintSheetState) -> ComplaintSheetState {
    override fun invoke(state: ComplaintSheetState): ComplaintSheetState {
        return state.copy(text = message)
    }
}
