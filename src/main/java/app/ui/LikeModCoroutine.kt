/*
 * Applies the outcome of a like request to a ModViewModel. On Content it saves the LIKED reaction,
 * updates the state and adds one like to the matching stored mod. On Error it logs an analytics
 * event and posts the message, and on Loading it does nothing.
 */
package app.ui

import app.data.InstallStatus
import app.events.postError
import app.state2.LoadState
import app.support.toErrorMessage

class LikeModCoroutine(val owner: ModViewModel, val value: LoadState<*>) {
    fun execute() {
        if (value is LoadState.Content) {
            owner.preferences.setReaction(modId = owner.modId, reaction = InstallStatus.LIKED)
            owner.updateState(LikeToggleReducer(owner))
            val likes = owner.modsStorage.getMods().toMutableList()
            val element = likes.indexOfFirst {
                it.id == owner.modId
            }.takeIf {
                it != -1
            }
            // When the mod is not in storage the list is left unchanged, but it is still written
            // back.
            if (element != null) {
                likes[element] = likes[element].copy(likes = likes[element].likes + 1)
            }
            owner.modsStorage.setMods(likes)
        } else if (value is LoadState.Error) {
            val error = value.error.toErrorMessage()
            owner.analytics.logEvent(
                eventName = "mod_error_like",
                params = mapOf(
                    "id" to owner.modId,
                    "error" to error
                )
            )
            owner.postError(error)
        } else {
            value == LoadState.Loading
        }
    }
}
