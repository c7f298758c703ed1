/*
 * Stateless view model for the player screen; a back click only calls sendResults.
 */
package melon.mods.feature.youtube.presentation

import app.events.sendResults
import javax.inject.Inject
import state.StateViewModel

class YoutubeScreenViewModel @Inject constructor() : StateViewModel<YoutubeState>(YoutubeState) {
    fun onBackClick() {
        sendResults()
    }
}
