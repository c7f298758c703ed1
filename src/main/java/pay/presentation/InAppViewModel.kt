/*
 * Builds the in-app store state. On creation it logs a screen event and starts three flows in
 * viewModelScope: purchase events, the product load and the coin balance. Each flow writes into
 * InAppState through updateState, so the state is where their results meet. All three stop when
 * the scope is cancelled.
 */
package pay.presentation

import androidx.lifecycle.viewModelScope
import app.billing.ProductRequest
import app.billing.ProductType
import app.billing.StoreItem
import analytics.ScreenEvent
import analytics.EventSender
import app.state.CoinBalance
import app.state.PurchaseUseCase
import app.state2.LoadState
import app.state2.toUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.StateViewModel

class InAppViewModel @Inject constructor(
    val sender: EventSender,
    val purchaseUseCase: PurchaseUseCase,
    val coinsDelegate: CoinBalance
) : StateViewModel<InAppState>(InAppState()) {

    /**
     * analytics is only another name for sender; both return the same injected instance.
     */
    val analytics: EventSender get() = sender

    init {
        sender.send(ScreenEvent("in_app", "name", "pay", "in_app"))
        // Each purchase grants its coins and raises the success alert (see PurchaseRewardCollector).
        purchaseUseCase.repository.purchaseEvents
            .onEach(PurchaseRewardCollector(this)::emit)
            .launchIn(viewModelScope)

        // Only product types whose request is a PurchaseRequest are fetched here; every other
        // ProductType value is filtered out.
        purchaseUseCase.getProducts(
            products = ProductType.values()
                .filter { it.request is ProductRequest.PurchaseRequest }
        )
            .toUiState()
            .onEach { productItemsRequest ->
                when (productItemsRequest) {
                    // Loading only raises the flag, and the items already in state are left
                    // unchanged.
                    LoadState.Loading -> updateState { state ->
                        state.copy(isLoading = true)
                    }

                    is LoadState.Error -> updateState { state ->
                        state.copy(
                            items = emptyList(),
                            isLoading = false,
                            coins = coinsDelegate.loadBalance()
                        )
                    }

                    is LoadState.Content -> {
                        // The products become store entries, behind the game and video entries.
                        LoadProductsCollector(this).emit(productItemsRequest)
                        // isLoading is cleared only after the collector call returns, so the flag
                        // stays up while products are turned into entries.
                        updateState { state -> state.copy(isLoading = false) }
                    }
                }
            }
            .launchIn(viewModelScope)

        // Keeps coins in step with every value the balance flow emits.
        coinsDelegate.balance
            .onEach { count ->
                updateState { state ->
                    state.copy(
                        coins = count
                    )
                }
            }
            .launchIn(viewModelScope)

        // Seeds coins from a direct read, so the state has a balance without depending on when the
        // balance flow first emits.
        updateState { state ->
            state.copy(
                coins = coinsDelegate.loadBalance()
            )
        }
    }


}
