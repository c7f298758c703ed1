/*
 * Keeps one State value in a MutableStateFlow that is created lazily on first access. Callers read
 * it directly or as a read-only flow, and replace it by applying a receiver-style transform to the
 * current value.
 */
package state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class StateHolder<State>(
    initialState: State,
) {

    val stateLazy = lazy {
        MutableStateFlow(initialState)
    }

    fun getState(): State {
        return stateLazy.value.value
    }

    fun getStateFlow(): StateFlow<State> {
        return stateLazy.value.asStateFlow()
    }

    fun updateState(transform: State.() -> State) {
        stateLazy.value.value = getState().transform()
    }

    /**
     * JvmName stops this getter and the stateFlow getter from clashing on the JVM with getState
     * and getStateFlow.
     */
    val state: State
        @JvmName("stateValue") get() = getState()

    val stateFlow: StateFlow<State>
        @JvmName("stateFlowValue") get() = getStateFlow()
}
