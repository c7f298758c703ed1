/*
 * Help screen view model with no changing state: it logs a screen-view event when created and
 * calls sendResults on a back click.
 */
package help

import analytics.ScreenEvent
import analytics.EventSender
import state.StateViewModel
import app.events.sendResults
import javax.inject.Inject

class HelpViewModel @Inject constructor(
    val sender: EventSender,
) : StateViewModel<HelpState>(HelpState) {
    init {
        sender.send(ScreenEvent("help", "name", "main", "help"))
    }

    fun onBackClick() {
        sendResults()
    }
}
