package app.promo.presentation

import analytics.EventSender
import analytics.ScreenEvent
import javax.inject.Inject
import state.StateViewModel

class PromoViewModel @Inject constructor(
    private val sender: EventSender,
) : StateViewModel<CrossPromoState>(
    CrossPromoState(null)
) {

    init {
        // The promo view event is sent once per view model instance, on construction, not on each
        // recomposition.
        sender
            .send(ScreenEvent("promo", "name", "main", "promo"))
    }
}
