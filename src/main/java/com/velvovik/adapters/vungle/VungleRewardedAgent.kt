/*
 * Reuses the interstitial agent's show and callback handling for a Vungle RewardedAd, and adds a
 * reward callback that maps to onAdCompleted.
 */
package com.velvovik.adapters.vungle

import com.vungle.ads.BaseAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.RewardedAdListener

internal class VungleRewardedAgent(
    id: String,
    adMarkup: String?
) : VungleInterstitialAgent(id, adMarkup), RewardedAdListener {

    override fun onAdRewarded(baseAd: BaseAd) {
        onAdCompleted()
    }

    override fun requestAd() {
        val ad = RewardedAd(context.applicationContext, placementId)
        ad.adListener = this
        // An empty userID is left unset on the ad.
        if (userID.isNotEmpty()) {
            ad.userId = userID
        }
        ad.load(adMarkup)

        fullscreenAd = ad
    }

}
