/*
 * Loads and shows AdMob rewarded ads for the mediation layer. onRequestMainThread calls
 * loadRewardedAd, whose callback either stores the ad, records its response id and reports
 * onAdLoaded, or maps the failure through reportLoadError. showAd attaches the shared
 * AdMobFullScreenListener as the full-screen and paid-event callback and passes this agent as the
 * reward listener, so an earned reward ends in onAdCompleted. disposeAd detaches the callback and
 * drops the ad before the superclass cleanup.
 */
package com.velvovik.adapters.admob

import android.app.Activity
import android.content.Context
import com.velvovik.mediation.MediationAgent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal open class AdMobRewardedAgent(adUnit: String) : MediationAgent(adUnit),
    OnUserEarnedRewardListener {

    private var rewardedAd: RewardedAd? = null
    private val fullScreenCallback = AdMobFullScreenListener(this)

    init {
        waitForPayments = true
    }

    /**
     * This method is open so a subclass can replace how the ad is fetched. The agent learns the
     * outcome only through the given callback.
     */
    open fun loadRewardedAd(context: Context, adUnit: String, request:AdRequest.Builder, callback: RewardedAdLoadCallback) {
        RewardedAd.load(context, adUnit, request.build(), callback)
    }

    fun setRewardedAd(ad: RewardedAd?) {
        rewardedAd = ad
    }

    final override fun isAdCached() = super.isAdCached() && rewardedAd != null

    final override fun onRequestMainThread() {
        loadRewardedAd(contextService.context, placementId, createRequest(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                // The ad is stored before onAdLoaded so that isAdCached already returns true when
                // the superclass is notified.
                setRewardedAd(ad)
                setCreativeIdentifier(ad.responseInfo.responseId)
                this@AdMobRewardedAgent.onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                reportLoadError(error)
            }
        })
    }

    final override fun requestAd() {
        requestMainThread()
    }

    final override fun showAd(activity: Activity) {
        val ad = rewardedAd
        // Calling showAd before a load, or after disposeAd, reports not-ready instead of failing.
        if (ad == null) {
            onAdNotReadyToShow()
            return
        }
        ad.fullScreenContentCallback = fullScreenCallback
        ad.setOnPaidEventListener(fullScreenCallback)
        ad.show(activity, this)
    }

    final override fun disposeAd() {
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
        super.disposeAd()
    }

    final override fun onUserEarnedReward(reward: RewardItem) {
        onAdCompleted()
    }
}
