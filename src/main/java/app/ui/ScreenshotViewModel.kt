/*
 * Holds the screenshot viewer state for one URL and is built through a Dagger assisted factory. It
 * logs a single view event on construction and sends results when back is clicked.
 */
package app.ui

import analytics.EventSender
import app.events.sendResults
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import state.StateViewModel

class ScreenshotViewModel @AssistedInject constructor(
    @Assisted url: String,
    val sender: EventSender,
) : StateViewModel<ImageScreenState>(ImageScreenState(url)) {
    @AssistedFactory
    interface Factory {
        fun create(url: String): ScreenshotViewModel
    }

    init {
        sender.sendEvent("view_screenshot", "name" to "main")
    }

    fun onBackClick() {
        sendResults()
    }
}
