/*
 * Marker for screen states; error states also carry their throwable.
 */
package app.state2

interface UiState {

    interface ErrorState : UiState {
        val error: Throwable
    }
}
