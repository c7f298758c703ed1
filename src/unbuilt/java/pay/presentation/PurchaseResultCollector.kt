package pay.presentation

import app.events.postSuccessRes
import app.state2.LoadState
import timber.log.Timber

/**
 * Acts only on Error; Content and Loading are ignored here.
 */
class PurchaseResultCollector(
    private val viewModel: SubscriptionViewModel,
) : suspend (LoadState<List<PurchaseState>>) -> Unit {

    override suspend fun invoke(value: LoadState<List<PurchaseState>>) {
        when (value) {
            is LoadState.Content -> Unit
            is LoadState.Error -> {
                val cause = value.error
                // cause.message may be null; the analytics parameter below turns it into the text
                // "null" through toString.
                viewModel.postSuccessRes(2131952309, cause.message)
                viewModel.eventSender.send(
                    analyticsEvent = "subscription_error_purchase",
                    params = mapOf("error" to cause.message.toString())
                )
                // Logging happens after the event is sent, so a logging failure cannot stop the
                // analytics event.
                Timber.d(cause.message)
            }

            LoadState.Loading -> Unit
        }
    }
}
