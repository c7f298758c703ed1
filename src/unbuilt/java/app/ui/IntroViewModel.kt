package app.ui

import app.events.EventSender
import javax.inject.Inject
import state.StateViewModel

class IntroViewModel @Inject constructor(
    private val sender: EventSender,
) : StateViewModel<IntroState>(IntroState) {

    /**
     * Logs the intro screen once, when the view model is created.
     */
    init {
        sender.log(android.support.v4.media.h.e("intro", "name", "main", "intro"))
    }
}
