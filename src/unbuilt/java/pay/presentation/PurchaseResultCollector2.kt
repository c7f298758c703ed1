package pay.presentation

import app.events.postError
import app.state2.ResultWrapper

class PurchaseResultCollector2(
    private val viewModel: InAppViewModel,
) {

    suspend fun emit(result: ResultWrapper.LoadState<Unit>) {
        // Content is ignored here. Only Error and Loading change anything.
        if (result !is ResultWrapper.LoadState.Content) {
            if (result is ResultWrapper.LoadState.Error) {
                // The error is attached as the "error" parameter before being posted.
                viewModel.sender.sendEventWithParams("in_app_error_purchase", mapOf("error" to result.error))
                viewModel.postError(result.error)
            } else if (result == ResultWrapper.LoadState.Loading) {
                viewModel.updateState { state ->
                    state.copy(isLoading = result is ResultWrapper.LoadState.Loading)
                }
            }
        }
    }
}
