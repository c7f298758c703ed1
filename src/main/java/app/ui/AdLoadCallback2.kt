/*
 * Handles the result of a rewarded ad shown from the mod screen. A null message means success: it
 * logs the event, applies SetVideoFlags and credits the configured coin reward. A non-null message
 * is logged as an error. Either way, the next rewarded ad is then loaded and ads are set up again.
 */
package app.ui

import AppFlags.AdsConfig
import androidx.activity.ComponentActivity
import app.remoteconfig.FeatureFlags

class AdLoadCallback2(
    private val adViewModel: ModViewModel,
    private val activity: ComponentActivity?
) : (String?) -> Unit {

    override fun invoke(errorMessage: String?) {
        with(adViewModel) {
            if (errorMessage == null) {
                analytics.logEvent("mod_ad_success")
                updateState(SetVideoFlags)
                coinsDelegate.addCoins(state.adRewardInCoins)
                analytics.logCoinsReward(state.adRewardInCoins)
            } else {
                analytics.logEventWithParams(
                    "mod_ad_error",
                    params = mapOf("error" to errorMessage)
                )
            }

            // applicationContext is null when activity is null. The null check below then skips
            // the reload and setup entirely.
            activity?.applicationContext.let {
                if (it != null) {
                    AdManager.loadRewardedAd(it)
                    AdUtils.setup(
                        context = it,
                        isTest = AdsConfig.testMode
                    )
                }
            }
        }
    }
}
