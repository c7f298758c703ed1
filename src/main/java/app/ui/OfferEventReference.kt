/*
 * Adapts MainViewModel2.offerEvent into a suspend function that can serve as a flow onEach action.
 */
package app.ui

import app.events.Event

class OfferEventReference(private val vm: MainViewModel2) {
	suspend fun offerEvent(event: Event?) {
		vm.offerEvent(event)
	}
}
