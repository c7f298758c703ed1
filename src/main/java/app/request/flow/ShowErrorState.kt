/*
 * State transform that returns a copy with text set to message.
 */
package app.request.flow

class ShowErrorState(private val message: String) : (RequestScreenState) -> RequestScreenState {
    override fun invoke(state: RequestScreenState) = state.copy(text = message)
}
