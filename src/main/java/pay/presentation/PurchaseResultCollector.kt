/*
 * Reacts to each purchase LoadState: content and loading are ignored, while an error posts a
 * user-facing error string, sends an analytics event and logs the message.
 */
package pay.presentation

import app.R
import app.events.postErrorRes
import app.state2.LoadState
import timber.log.Timber

class PurchaseResultCollector(
    private val viewModel: SubscriptionViewModel,
) : suspend (LoadState<Unit>) -> Unit {

    override suspend fun invoke(value: LoadState<Unit>) {
        when (value) {
            is LoadState.Content -> Unit
            is LoadState.Error -> {
                val cause = value.error
                // The message may be null; toString() then yields the text "null" rather than
                // throwing.
                viewModel.postErrorRes(R.string.subscription_purchase_error, cause.message.toString())
                viewModel.eventSender.send(
                    eventName = "subscription_error_purchase",
                    params = mapOf("error" to cause.message.toString())
                )
                Timber.d(cause.message)
            }

            LoadState.Loading -> Unit
        }
    }
}
