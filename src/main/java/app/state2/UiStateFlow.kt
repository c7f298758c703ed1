/*
 * Wraps a flow's values in LoadState and adds hooks that react to content or to errors. toUiState
 * emits Loading first and then each upstream value as Content; onEachContent and onError run a
 * callback for the matching state and pass every state through.
 */
package app.state2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

fun <C : Any?> Flow<C>.toUiState(): Flow<LoadState<C>> = map<C, LoadState<C>> { LoadState.Content(it) }
    .onStart { emit(LoadState.Loading) }
    .catch {
        Timber.e(it, "Unable to map")
        emit(LoadState.Error(it))
    }

inline fun <C> Flow<LoadState<C>>.onEachContent(
    crossinline onContent: suspend (C) -> Unit
): Flow<LoadState<C>> {
    return onEach { state ->
        if (state is LoadState.Content) {
            onContent(state.value)
        }
    }
}

/**
 * Runs the action only for Error states and passes every state through unchanged.
 */
inline fun <C> Flow<LoadState<C>>.onError(
    crossinline onError: suspend (Throwable) -> Unit
): Flow<LoadState<C>> {
    return onEach { state ->
        if (state is LoadState.Error) {
            onError(state.error)
        }
    }
}
