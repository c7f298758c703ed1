/*
 * Drives the favorites screen. On creation it reports a screen view, sets the subscription flag
 * from purchase storage, then subscribes to the repository's favorite-id flow. Each emission goes
 * to FavoriteIdsCollector, which is given this view model.
 */
package app.comparison

import analytics.EventSender
import androidx.lifecycle.viewModelScope
import app.mods.ModsUseCase
import app.state.PurchaseStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.StateViewModel

class FavoriteViewModel @Inject constructor(
    val useCase: ModsUseCase,
    val sender: EventSender,
    val purchaseStorage: PurchaseStorage
) : StateViewModel<FavoriteScreenState>(FavoriteScreenState()) {

    init {
        sender.send(analytics.ScreenEvent("favorite", "name", "main", "favorite"))
        updateState { s -> s.copy(hasSubscription = purchaseStorage.isPromptDue()) }

        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        useCase.repository.getFavoriteIds().onEach(FavoriteIdsCollector(this)::collect).launchIn(viewModelScope)
    }


}
