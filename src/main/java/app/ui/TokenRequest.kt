/*
 * Holds video screen state seeded with the assisted url. It logs a view_video event on creation
 * and sends results when back is clicked.
 */
package app.ui

import analytics.EventSender
import app.events.sendResults
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import state.StateViewModel

class TokenRequest @AssistedInject constructor(
    @Assisted url: String,
    private val sender: EventSender,
) : StateViewModel<VideoScreenState>(VideoScreenState(url = url)) {

    /**
     * The url passed to create becomes the initial VideoScreenState.
     */
    @AssistedFactory
    interface Factory2 {
        fun create(url: String): TokenRequest
    }

    init {
        sender.track(eventName = "view_video", params = mapOf("name" to "main", "view_video" to "view_video"))
    }

    fun onBackClick() {
        sendResults()
    }
}
