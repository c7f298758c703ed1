/*
 * Loads stories when the view model is created and maps each load result onto screen state,
 * analytics and errors. Init sends a screen event, then collects the repository holder's flow
 * through toUiState in viewModelScope, so collection stops when the view model is cleared.
 */
package pager

import androidx.lifecycle.viewModelScope
import analytics.EventSender
import analytics.ScreenEvent
import app.events.postError
import app.events.sendResults
import app.state2.LoadState
import app.state2.toUiState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.RepositoryHolder
import state.StateViewModel
import javax.inject.Inject

class StoriesViewModel @Inject constructor(
    sender: EventSender,
    private val storiesUseCase: RepositoryHolder
) : StateViewModel<StoriesState>(
    initialState = StoriesState()
) {

    /**
     * Exposed so the screen can log page views and closes.
     */
    val analytics: EventSender = sender

    init {
        sender.send(ScreenEvent("stories", "name", "main", "stories"))
        storiesUseCase()
            .toUiState()
            .onEach {
                when (it) {
                    is LoadState.Content -> {
                        // copy replaces only the stories list with the loaded value.
                        updateState { s ->
                            s.copy(stories = it.value)
                        }
                        analytics.logEvent("stories_load_success")
                    }
                    is LoadState.Error -> {
                        // On an error, the code posts it and logs its message, then calls
                        // sendResults.
                        postError(it.error)
                        analytics.logEventWithParams("stories_error_http", mapOf("error" to it.error.message))
                        sendResults()
                    }
                    // Loading leaves the state unchanged.
                    LoadState.Loading -> {

                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
