/*
 * Holds complaint sheet state for one mod id. On creation it logs a complaint event, then fetches
 * the mod through ModsUseCase and copies the loaded name into the state. Nothing in the class
 * changes state after init.
 */
package app.ui

import analytics.EventSender
import androidx.lifecycle.viewModelScope
import app.mods.FetchModFlow
import app.mods.ModsUseCase
import app.state2.LoadState
import app.state2.toUiState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.StateViewModel

class PageModel @AssistedInject constructor(
    @param:Assisted val modId: Int,
    private val sender: EventSender,
    private val useCase: ModsUseCase,
) : StateViewModel<ComplaintSheetState>(ComplaintSheetState()) {

    /**
     * Read-only accessors; eventSender and analytics both return the same injected sender.
     */
    val eventSender: EventSender get() = sender
    val analytics: EventSender get() = sender
    val modsUseCase: ModsUseCase get() = useCase

    /**
     * The factory's single Int argument supplies the assisted modId, matched by type rather than
     * by name.
     */
    @AssistedFactory
    interface Factory2 {
        fun create(valueCount: Int): PageModel
    }

    /**
     * Runs once per instance, so the event is sent and the fetch starts as soon as the model is
     * built.
     */
    init {
        sender.track(
            eventName = "complaint",
            params = mapOf(
                "name" to "main",
                "complaint" to "complaint"
            )
        )
        // Only Content changes state, copying the mod name into name; Error and other states
        // leave state unchanged. Collection runs in viewModelScope, so it ends when the model is
        // cleared.
        flow(FetchModFlow(modId, modsUseCase = useCase))
            .toUiState()
            .onEach {
                when (it) {
                    is LoadState.Content -> {
                        val modRead = it.value
                        updateState { s ->
                            s.copy(name = modRead.name)
                        }

                    }

                    is LoadState.Error -> {
                    }

                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }
}
