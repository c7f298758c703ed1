/*
 * View model for the intro screen. It sends one screen event when constructed and passes the close
 * click on to sendResults.
 */
package app.ui

import analytics.EventSender
import app.events.sendResults
import javax.inject.Inject
import state.StateViewModel

class IntroViewModel @Inject constructor(
    private val sender: EventSender,
) : StateViewModel<IntroState>(IntroState) {

    init {
        sender.send(analytics.ScreenEvent("intro", "name", "main", "intro"))
    }

    fun onCloseClick() {
        sendResults()
    }
}
