/*
 * Loads and shows a Pangle rewarded ad. handleLoaded stores the ad, and showAd attaches this
 * object as interaction listener before showing it. Show and dismiss events map to onAdShown and
 * onAdClosed. An earned reward is reported as onAdCompleted, while a failed reward callback does
 * nothing, so the ad then only closes without completion.
 */
package com.velvovik.adapters.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.velvovik.mediation.MediationAgent

class PangleRewardedAgent(slotId: String)
    : MediationAgent(slotId), PAGRewardedAdLoadListener,
        PAGRewardedAdInteractionListener, PangleAdHolder {

    override var ad: PangleAd? = null

    override fun isAdCached() = super.isAdCached() && ad != null

    override fun disposeAd() {
        super.disposeAd()
        ad = null
    }

    override fun onAdShowed() {
        onAdShown()
    }

    override fun onAdDismissed() {
        onAdClosed()
    }

    override fun onError(code: Int, message: String?) {
        handleError(code, message)
    }

    /**
     * The reward item's contents are not read; any earned reward counts as completion.
     */
    override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
        onAdCompleted()
    }

    override fun onUserEarnedRewardFail(errorCode: Int, errorMsg: String?) {
    }

    override fun requestAd() {
        val request = PAGRewardedRequest()
        PAGRewardedAd.loadAd(placementId, request, this)
    }

    override fun showAd(activity: Activity) {
        val ad = ad as? PAGRewardedAd
        if (ad != null) {
            ad.setAdInteractionListener(this)
            ad.show(activity)
        } else {
            // Reached when no rewarded ad is stored, for example before a load or after disposeAd.
            onAdNotReadyToShow()
        }
    }

    override fun onAdLoaded(ad: PAGRewardedAd?) {
        if (handleLoaded(ad)) onAdLoaded()
    }
}
