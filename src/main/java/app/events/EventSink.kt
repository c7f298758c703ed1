package app.events

import kotlinx.coroutines.flow.update

/**
 * A sink which receives any events.
 */
interface EventSink {
    val eventQueue: EventQueue

    /**
     * update retries on contention, so concurrent sends are all kept, in order.
     */
    fun send(event: Event) {
        eventQueue.events.update {
            it + event
        }
    }
}
