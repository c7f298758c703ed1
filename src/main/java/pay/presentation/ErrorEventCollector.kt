/*
 * Handles one product-load result. A priced first product copies its price and period into the
 * view model's state. An item error or a load error posts an error and sends an event through
 * eventSender, then sends results after a pause.
 */
package pay.presentation

import app.R
import app.billing.ProductItem
import app.events.postError
import app.events.postErrorRes
import app.events.sendResults
import app.state2.LoadState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun ErrorEventCollector(
    viewModel: SubscriptionViewModel,
    state: LoadState<List<ProductItem>>,
) {
    var exitNeeded = false
    when (state) {
        is LoadState.Content -> {
            // Only the first product is read, and the list must not be empty because first()
            // throws on an empty list.
            when (val item = state.value.first()) {
                is ProductItem.PricedProduct -> viewModel.updateState { s -> s.copy(price = item.price, period = item.period) }
                is ProductItem.ProductError -> {
                    exitNeeded = true
                    viewModel.postErrorRes(R.string.error_name_eur_format, item.error)
                    viewModel.eventSender.send("in_app_error_item", mapOf("error" to item.error))
                }
            }
        }
        is LoadState.Error -> {
            viewModel.eventSender.send("in_app_error_load_products", mapOf("error" to state.error))
            viewModel.postError(state.error)
            exitNeeded = true
        }
        // Loading changes nothing and leaves exitNeeded false, so the function returns at once.
        LoadState.Loading -> Unit
    }
    // After an error, wait two seconds before sending the results.
    if (exitNeeded) {
        delay(2.seconds)
        viewModel.sendResults()
    }
}
