/*
 * Handles the end of a categories ad by logging a success or error analytics event, then
 * continuing the category click and loading the next interstitial.
 */
package app.ui

import android.content.Context
import timber.log.Timber

class AdShownCallback(
    private val viewModel: CategoriesViewModel,
    private val context: Context,
    private val placement: String
) : (String?) -> Unit {
    // A null error means the ad was shown successfully.
    override operator fun invoke(error: String?) {
        Timber.d("onAdShown")
        viewModel.analytics.apply {
            if (error == null) {
                logEvent("categories_ad_success")
            } else {
                logEvent("categories_ad_error", mapOf("error" to error))
            }
        }
        // This runs whether the ad succeeded or failed, so an ad error never blocks the click.
        viewModel.onCategoryClick(context, placement, true)
        AdManager.loadInterstitial(context)
    }
}
