package app.promo.presentation

import analytics.EventSender
import android.support.v4.media.h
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
            .track(h.e("promo", "name", "main", "promo"))
    }
}
