/*
 * A view model whose only state is UnitState; it logs one "message" event when created.
 */
package app.ui

import analytics.EventSender
import javax.inject.Inject
import state.StateViewModel

class PageRouter @Inject constructor(sender: EventSender) :
    StateViewModel<UnitState>(UnitState) {

    init {
        sender.logEventWithParams(
            eventName = "message"
        )
    }
}
