package app.request.flow

import analytics.EventSender
import androidx.lifecycle.viewModelScope
import app.events.sendResults
import app.mods.ModsUseCase
import app.mods.SubmitFlow
import app.state2.toUiState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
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

    fun onCloseClick() {
        sendResults()
    }

    fun onTextChange(text: String) {
        updateState { s -> s.copy(text = text) }
    }

    /**
     * Sends the typed text with the saved push token; each outcome goes through
     * RequestResultHandler, which sets isLoading and navigates or shows the error.
     */
    fun onSubmitClick() {
        val handler = RequestResultHandler(this)
        SubmitFlow(useCase, getState().text).submit()
            .toUiState()
            .onEach { handler.handle(it) }
            .launchIn(viewModelScope)
    }
}
