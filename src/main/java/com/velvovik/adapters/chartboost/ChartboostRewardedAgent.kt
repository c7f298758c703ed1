/*
 * Gives the full-screen base a Chartboost Rewarded ad for placementId and reports an earned reward
 * as onAdCompleted, on top of the base load, show and close flow.
 */
package com.velvovik.adapters.chartboost

import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.events.RewardEvent

internal class ChartboostRewardedAgent(location: String, private val mediation: Mediation?)
    : ChartboostFullscreenAgent(location), RewardedCallback {

    override fun createAd(): Ad {
        return Rewarded(placementId, this, mediation)
    }

    override fun onRewardEarned(event: RewardEvent) {
        onAdCompleted()
    }
}
