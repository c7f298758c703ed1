package help

import android.support.v4.media.h
import app.events.EventSender
import state.StateViewModel
import javax.inject.Inject

class HelpViewModel @Inject constructor(
    val sender: EventSender,
) : StateViewModel<HelpState>(HelpState) {
    /**
     * Runs once per view model instance, so the event goes out each time a new one is created.
     */
    init {
        sender.send(h.e("help", "name", "main", "help"))
    }
}
