/*
 * Turns each load state of the mod upload into UI effects: Loading sets the busy flag, Content
 * clears it and either navigates on success or posts the server error, and Error posts the message
 * and clears the flag. Every outcome except Loading is logged to analytics.
 */
package m1

import app.navigation.route.NavRouteBuilder
import app.events.navigateTo
import app.events.postError
import app.state2.LoadState
import app.support.toErrorMessage
import app.ui.CategoriesRouteBuilder
import app.ui.MainNavRoutes
import upload.AddModResponse

class UploadResultHandler(private val viewModel: AddModViewModel) : suspend (LoadState<AddModResponse>) -> Unit {

    override suspend fun invoke(result: LoadState<AddModResponse>) {
        val sender = viewModel.sender
        when (result) {
            is LoadState.Content -> {
                val response = result.value
                // Cleared before errorCode is checked, so both success and a server rejection stop
                // the loading indicator.
                viewModel.updateState(ResetStateUpdate)
                val errCode = response.errorCode
                // A zero errorCode means the upload was accepted; any other value is a server-side
                // rejection.
                if (errCode == 0) {
                    sender.logEventWithParams("add_mod_uploaded")
                    val route = NavRouteBuilder.appendOptionalArgument("success", MainNavRoutes.typeArg, ScreenArgs.BUG)
                    MainNavRoutes.appendChildRoute(route)
                    viewModel.navigateTo(route, CategoriesRouteBuilder)
                } else {
                    val errorMessage = response.error ?: "Unknown upload error"
                    sender.logEvent("add_mod_error_upload_server", mapOf("error" to errorMessage))

                    viewModel.postError(errorMessage)
                }
            }
            is LoadState.Error -> {
                val error = result.error.toErrorMessage()
                sender.logEvent("add_mod_error_upload_http", mapOf("error" to error))
                viewModel.postError(error)
                viewModel.updateState { it.copy(isLoading = false) }
            }
            LoadState.Loading -> {
                // Inside this branch the check is always true, so isLoading becomes true.
                viewModel.updateState { it.copy(isLoading = result is LoadState.Loading) }
            }
        }
    }

}
