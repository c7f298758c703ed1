/*
 * Handles the result of an ad shown from the dialogs screen. A null error counts as success: it is
 * logged and, for coin payments, the level's coin win is credited and the reward flag is set. A
 * non-null error is logged with its message.
 */
package app.dialogs

import android.content.Context
import androidx.activity.ComponentActivity
import app.ui.AdManager

class AdResultCallback(
    private val viewModel: DialogsViewModel,
    private val source: PaymentSource,
    private val activity: ComponentActivity?,
    private val notifyWidgets: Boolean,
) : (String?) -> Unit {
    override fun invoke(error: String?) {
        if (error == null) {
            viewModel.sender.send("dialogs_ad_success")

            if (source == PaymentSource.COINS) {
                viewModel.coinsDelegate.addCoins(viewModel.state.winInCoins)
                viewModel.sender.sendCoins(viewModel.state.winInCoins)
                viewModel.updateSync(CompleteFlagUpdate)
            }
        } else {
            viewModel.sender.sendWithParams("dialogs_ad_error", mapOf("error" to error))
        }

        // For any source other than COINS, the level starts whether the ad succeeded or failed.
        if (source != PaymentSource.COINS) viewModel.startLevel()
        val context: Context? = activity
        // Another ad is preloaded through the application context, and nothing loads when the
        // activity is null.
        context?.applicationContext?.let { AdManager.loadAd(it, notifyWidgets) }
    }
}
