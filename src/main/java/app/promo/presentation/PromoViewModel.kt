/*
 * Promo screen view model: starts from a default CrossPromoState, sends one screen event per
 * instance on creation, and calls sendResults when closed.
 */
package app.promo.presentation

import analytics.EventSender
import analytics.ScreenEvent
import app.events.sendResults
import javax.inject.Inject
import state.StateViewModel

class PromoViewModel @Inject constructor(
    val sender: EventSender,
) : StateViewModel<CrossPromoState>(
    CrossPromoState()
) {

    init {
        sender
            .send(ScreenEvent("promo", "name", "main", "promo"))
    }

    fun onCloseClick() {
        sendResults()
    }
}
