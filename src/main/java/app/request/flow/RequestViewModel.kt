package app.request.flow

import analytics.EventSender
import app.mods.ModsUseCase
import javax.inject.Inject
import state.StateViewModel

class RequestViewModel @Inject constructor(
    val sender: EventSender,
    val useCase: ModsUseCase
) : StateViewModel<RequestScreenState>(RequestScreenState()) {
    /**
     * Runs once per view model instance, so the event fires on each creation rather than on each
     * recomposition.
     */
    init {
        sender.send(analytics.ScreenEvent("request", "name", "main", "request"))
    }
}
