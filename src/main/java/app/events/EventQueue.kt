/*
 * Keeps pending events in one state flow that observers drain.
 */
package app.events

import kotlinx.coroutines.flow.MutableStateFlow

class EventQueue {
    val events = MutableStateFlow<List<Event>>(emptyList())
}
