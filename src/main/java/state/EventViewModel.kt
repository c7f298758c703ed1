/*
 * Base view model that gives each instance its own queue to satisfy EventSink.
 */
package state

import androidx.lifecycle.ViewModel
import app.events.EventQueue
import app.events.EventSink

abstract class EventViewModel : ViewModel(), EventSink {

    override val eventQueue = EventQueue()

}
