/*
 * Handles the result of a reaction request for the current mod. On success it records DISLIKED
 * both in view-model state and in stored preferences. On error it logs the message with the mod id
 * and posts it. Loading is ignored.
 */
package app.ui

import app.data.InstallStatus
import app.events.postError
import app.state2.LoadState
import app.support.toErrorMessage

class LikeResultHandler(private val viewModel: ModViewModel) : suspend (LoadState<*>) -> Unit {
    override suspend fun invoke(result: LoadState<*>) {
        when (result) {
            is LoadState.Content -> {
                viewModel.updateState { it.copy(reaction = InstallStatus.DISLIKED) }
                viewModel.preferences.setReaction(viewModel.modId, InstallStatus.DISLIKED)
            }
            is LoadState.Error -> {
                // The message is built once, so the analytics event and the posted error carry the
                // same text.
                val error = result.error.toErrorMessage()
                viewModel.analytics.logError("mod_error_like", mapOf("id" to viewModel.modId, "error" to error))
                viewModel.postError(error)
            }
            LoadState.Loading -> Unit
        }
    }
}
