/*
 * Handles an ad's outcome: a null error counts as success and enables play through
 * EnableGameUpdate, while a non-null error is only logged.
 */
package app.game

import androidx.activity.ComponentActivity
import app.ui.AdManager

class AdResultHandler(
    private val viewModel: GameViewModel,
    private val activity: ComponentActivity?,
    private val canShowAd: Boolean
) : (String?) -> Unit {
    override fun invoke(error: String?) {
        if (error == null) {
            viewModel.sender.logEvent("game_ad_success")
            viewModel.updateState(EnableGameUpdate)
        } else {
            viewModel.sender.logEventWithParams("game_ad_error", mapOf("error" to error))
        }

        // Runs after both outcomes; with no activity, no ad is loaded.
        activity?.applicationContext?.let { AdManager.loadAd(it, canShowAd) }
    }
}
