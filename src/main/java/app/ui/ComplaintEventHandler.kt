package app.ui

import app.events.postError
import app.events.sendResults
import app.state2.LoadState
import app.support.toErrorMessage

class ComplaintEventHandler(
    private val viewModel: PageModel,
) {
    /**
     * Error still posts the message through postError and then sends results, so the caller
     * finishes the same way as on success.
     */
    suspend fun handle(result: LoadState<Unit>) {
        when (result) {
            is LoadState.Content -> {
                viewModel.sendResults()
            }

            is LoadState.Error -> {
                val message = result.error.toErrorMessage()
                viewModel.analytics.logEvent("complaint_error_send", mapOf("error" to message))
                viewModel.postError(message)
                viewModel.sendResults()
            }

            LoadState.Loading -> {
                viewModel.updateState { s ->
                    // Always true in this branch; other branches leave isLoading untouched.
                    s.copy(isLoading = result is LoadState.Loading)
                }
            }
        }
    }
}
