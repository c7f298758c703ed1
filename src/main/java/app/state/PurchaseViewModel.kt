/*
 * Holds subscription state for a scope supplied by the caller. On creation it listens to
 * repository purchase events and, for the main subscription, marks the state subscribed and clears
 * pending storage. checkSubscriptionStatus throttles re-syncs by the stored last check time and
 * only logs errors, so a successful re-sync changes state only through the purchase events.
 */
package app.state

import app.billing.ProductType
import app.state2.LoadState
import app.state2.toUiState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.StateHolder
import timber.log.Timber

class PurchaseViewModel @AssistedInject constructor(
    @Assisted private val coroutineScope: CoroutineScope,
    private val purchaseUseCase: PurchaseUseCase,
    private val purchaseStorage: PurchaseStorage,
) : StateHolder<SubscriptionState>(SubscriptionState()) {

    init {
        purchaseUseCase.repository
            .purchaseEvents
            .onEach { purchased ->
                if (purchased.product == ProductType.MainSubscription) {
                    // The listener only ever sets the flag to true, replacing the whole state.
                    updateState { SubscriptionState(hasSubscription = true) }
                    purchaseStorage.clearPending()
                }
            }
            .launchIn(coroutineScope)
    }

    fun checkSubscriptionStatus() {
        val current = System.currentTimeMillis()
        // Example: a check 30 s ago gives 30000, not above 60000, so nothing runs; 61 s ago starts
        // a re-sync.
        if (current - purchaseStorage.getLastCheckTime() > PurchaseConstants.PROMPT_INTERVAL_MS) {
            // Stored before the re-sync starts, so a failed re-sync still blocks retries until the
            // interval passes.
            purchaseStorage.setLastCheckTime(System.currentTimeMillis())

            PurchaseUpdateFlow(
                useCase = purchaseUseCase,
                shouldAcknowledge = true
            )
                .asFlow()
                .toUiState()
                .onEach { event ->
                    if (event is LoadState.Error) {
                        Timber.e(event.error)
                    }
                }
                .launchIn(coroutineScope)
        }
    }

    /**
     * Lets dependency injection build the view model around the scope given to create.
     */
    @AssistedFactory
    interface PurchaseViewModelFactory {
        fun create(scope: CoroutineScope): PurchaseViewModel
    }
}
