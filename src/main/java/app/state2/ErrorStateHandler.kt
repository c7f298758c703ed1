/*
 * Passes an error state's throwable to the callback and ignores all other states.
 */
package app.state2

class ErrorStateHandler(private val onError: suspend (Throwable) -> Unit) {

    suspend operator fun invoke(state: UiState) {
        when (state) {
            is UiState.ErrorState -> onError.invoke(state.error)
        }
    }
}
