/*
 * Handles purchase results: errors are logged with their cause and then posted, loading sets the
 * busy flag, and success changes nothing here.
 */
package pay.presentation

import app.events.postError
import app.state2.LoadState

class PurchaseResultCollector2(
    private val viewModel: InAppViewModel,
) {

    suspend fun emit(result: LoadState<Unit>) {
        if (result !is LoadState.Content) {
            if (result is LoadState.Error) {
                // The error object itself goes into the event's params map.
                viewModel.sender.sendEventWithParams("in_app_error_purchase", mapOf("error" to result.error))
                viewModel.postError(result.error)
            } else if (result == LoadState.Loading) {
                viewModel.updateState { state ->
                    state.copy(isLoading = result is LoadState.Loading)
                }
            }
        }
    }
}
