/*
 * Drives the subscription screen state: on creation it logs a screen view, then starts two
 * collections in viewModelScope, one for purchase events and one that queries the main
 * subscription product and reports load results. Both collections stop when the ViewModel is
 * cleared.
 */
package pay.presentation

import androidx.lifecycle.viewModelScope
import analytics.EventSender
import analytics.ScreenEvent
import app.billing.ProductType
import app.state.ProductQueryFlow
import app.state.PurchaseStorage
import app.state.PurchaseUseCase
import app.state2.toUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.StateViewModel

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    val eventSender: EventSender,
    val purchaseStorage: PurchaseStorage,
    val purchaseUseCase: PurchaseUseCase,
) : StateViewModel<SubscriptionScreenState>(
    initialState = SubscriptionScreenState()
) {
    init {
        eventSender.send(
            ScreenEvent("subscription", "name", "pay", "subscription")
        )
        // Each purchase event is passed to PurchaseSuccessHandler with this ViewModel; onEach plus
        // launchIn collects in the background without blocking init.
        purchaseUseCase.repository.purchaseEvents
            .onEach { PurchaseSuccessHandler(state = it, viewModel = this) }
            .launchIn(viewModelScope)
        val products = listOf(ProductType.MainSubscription)
        ProductQueryFlow(useCase = purchaseUseCase, products = products).asFlow()
            .toUiState()
            .onEach { ErrorEventCollector(viewModel = this, state = it) }
            .launchIn(viewModelScope)
    }
}
