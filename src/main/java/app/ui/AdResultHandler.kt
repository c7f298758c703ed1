/*
 * Ad completion callback: logs a success or error event, depending on whether error is null, then
 * reports the item and preloads another interstitial.
 */
package app.ui

import android.content.Context
import analytics.EventSender
import app.data.Mod
import timber.log.Timber

class AdResultHandler(
    private val adLoader: ModsListViewModel,
    private val item: Mod,
    private val context: Context
) : Function1<String?, Unit> {
    override fun invoke(error: String?) {
        Timber.d("onAdShown")
        val sender: EventSender = adLoader.eventSender
        if (error == null) {
            sender.logEvent("mods_list_ad_success")
        } else {
            sender.logEventWithParams("mods_list_ad_error", mapOf("error" to error))
        }
        // Passes true whether the ad succeeded or failed.
        adLoader.handleAdResult(item, true)
        AdManager.loadInterstitial(context)
    }
}
