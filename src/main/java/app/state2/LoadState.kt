/*
 * Loading, failed and loaded states, where only Error also counts as a UiState error state.
 */
package app.state2

sealed class LoadState<out C> : UiState {

    object Loading : LoadState<Nothing>() {
        override fun toString(): String = "Loading"
    }

    data class Error(override val error: Throwable) : LoadState<Nothing>(), UiState.ErrorState
    data class Content<C>(val value: C) : LoadState<C>()
}
