/*
 * Adds screen state to EventViewModel's event queue, kept in a MutableStateFlow that is created
 * lazily on first access. Every read accessor returns the flow's current value. Every update,
 * updateSync included, applies a plain function to that value and stores the result.
 */
package state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class StateViewModel<State>(
    initialState: State,
) : EventViewModel() {

    val stateLazy = lazy {
        MutableStateFlow(initialState)
    }

    fun getState(): State {
        return getStateFlow().value
    }

    fun getStateFlow(): StateFlow<State> {
        return stateLazy.value.asStateFlow()
    }

    fun updateState(transform: (State) -> State) {
        stateLazy.value.value = transform(getState())
    }

    /** The names the screens and their helpers read the state under. */
    val state: State
        /**
         * JvmName prevents a JVM signature clash between this getter and getState(), and the
         * stateFlow getter is renamed for the same reason.
         */
        @JvmName("stateValue") get() = getState()

    val currentState: State
        @JvmName("currentStateValue") get() = getState()

    fun currentState(): State = getState()

    val stateFlow: StateFlow<State>
        @JvmName("stateFlowValue") get() = getStateFlow()

    fun updateSync(transform: (State) -> State) = updateState(transform)

}
