/*
 * Turns each load state of a mod request into view model updates. Loading turns the spinner flag
 * on. Content turns it off, logs a sent event and navigates to a success route. An error logs the
 * readable message, posts it, then turns the flag off. Every outcome writes isLoading, so the flag
 * cannot stay stuck after the flow settles.
 */
package app.request.flow

import app.navigation.route.NavRouteBuilder
import app.events.navigateTo
import app.events.postError
import m1.ScreenArgs
import app.state2.LoadState
import app.support.toErrorMessage
import app.ui.CategoriesRouteBuilder
import app.ui.MainNavRoutes
import melon.mods.feature.request.data.RequestModResponse

class RequestResultHandler(
    private val viewModel: RequestViewModel,
) {
    suspend fun handle(result: LoadState<RequestModResponse>) =
        when (result) {
            is LoadState.Content -> {
                viewModel.updateState { s ->
                    s.copy(isLoading = false)
                }
                viewModel.sender.logEvent("request_sent")
                // "success" has no '?', so this gives success?<typeArg name>=<ISSUE value>, unless
                // that value is null.
                val route = NavRouteBuilder.appendOptionalArgument(
                    "success",
                    MainNavRoutes.typeArg,
                    ScreenArgs.ISSUE
                )
                MainNavRoutes.appendChildRoute(route)
                viewModel.navigateTo(
                    route,
                    CategoriesRouteBuilder
                )
            }
            is LoadState.Error -> {
                // The same message is logged as the error parameter and shown to the user.
                val message = result.error.toErrorMessage()
                viewModel.sender.logEvent("request_error_http", mapOf("error" to message))
                viewModel.postError(message)
                viewModel.updateState { s ->
                    s.copy(isLoading = false)
                }
            }
            // Loading is matched as an object here, so this always sets isLoading to true.
            LoadState.Loading -> viewModel.updateState { s ->
                s.copy(isLoading = result is LoadState.Loading)
            }
        }
}
