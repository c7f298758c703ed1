package pay.presentation

import androidx.lifecycle.viewModelScope
import app.billing.ProductRequest
import app.billing.ProductType
import app.billing.StoreItem
import app.events.EventFactory
import analytics.EventSender
import app.state.CoinBalance
import app.state.PurchaseUseCase
import app.state2.UiStateRequest
import app.state2.toUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.StateViewModel

internal class InAppViewModel @Inject constructor(
    val sender: EventSender,
    private val purchaseUseCase: PurchaseUseCase,
    val coinsDelegate: CoinBalance
) : StateViewModel<InAppState>(InAppState()) {

    init {
        // Sent once per view model creation, not per screen display.
        sender.send(EventFactory.pay(name = "in_app"))
        purchaseUseCase.repository.purchaseResults()
            .onEach {
                updateState { state ->
                    state.copy(showSuccessPaymentAlert = true)
                }
            }
            .launchIn(viewModelScope)

        // On error the item list is cleared and the balance is reread, so the screen still shows
        // coins without products.
        purchaseUseCase.getProducts(
            products = ProductType.values()
                .filter { it.request is ProductRequest.PurchaseRequest }
        )
            .toUiState()
            .onEach { productItemsRequest ->
                when (productItemsRequest) {
                    is UiStateRequest.Loading -> updateState { state ->
                        state.copy(isLoading = true)
                    }

                    is UiStateRequest.Error -> updateState { state ->
                        state.copy(
                            items = emptyList(),
                            isLoading = false,
                            coins = coinsDelegate.loadBalance()
                        )
                    }

                    is UiStateRequest.Success -> updateState { state ->
                        state.copy(
                            isLoading = false,
                            items = productItemsRequest.data as List<StoreItem>
                        )
                    }
                }
            }
            .launchIn(viewModelScope)

        // Each emitted balance overwrites coins, so the latest emission wins over the initial
        // load.
        coinsDelegate.balance
            .onEach { count ->
                updateState { state ->
                    state.copy(
                        coins = count
                    )
                }
            }
            .launchIn(viewModelScope)

        // Sets the balance right away, before the balance flow or product load have emitted.
        updateState { state ->
            state.copy(
                coins = coinsDelegate.loadBalance()
            )
        }
    }


}
