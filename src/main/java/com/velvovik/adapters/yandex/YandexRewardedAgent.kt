/*
 * Loads and shows a rewarded ad. A request moves to the main thread, where a new loader is built
 * with buildRequestConfiguration and this agent as its load listener. onAdLoaded stores the ad
 * before notifying the base. showAd attaches this agent as the event listener just before showing.
 * isAdCached needs both the base state and a stored ad, and disposeAd drops the ad and loader
 * references.
 */
package com.velvovik.adapters.yandex

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

class YandexRewardedAgent(placement: String) : MediationAgent(placement),
    RewardedAdEventListener, RewardedAdLoadListener {

    private var rewardedAd: RewardedAd? = null
    private var rewardedLoader: RewardedAdLoader? = null

    init {
        setWaitForPayments(true)
        setShowWithoutNetwork(false)
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val loader = RewardedAdLoader(context)
        loader.setAdLoadListener(this)
        loader.loadAd(buildRequestConfiguration(placementId))
        rewardedLoader = loader
    }

    override fun disposeAd() {
        super.disposeAd()
        rewardedAd = null
        rewardedLoader = null
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && rewardedAd != null
    }

    override fun showAd(activity: Activity) {
        // A local copy lets the compiler treat the ad as non-null after the check, since the field
        // is a mutable var.
        val rewardedAd = rewardedAd
        if (rewardedAd == null) {
            onAdNotReadyToShow()
            return
        }
        rewardedAd.setAdEventListener(this)
        rewardedAd.show(activity)
    }

    override fun onAdDismissed() {
        onAdClosed()
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        reportLoadError(this, error)
    }

    override fun onAdFailedToShow(error: AdError) {
        onAdFailedToShow(Exception(error.description))
    }

    override fun onAdImpression(data: ImpressionData?) {
        reportRevenue(this, data)
    }

    override fun onRewarded(reward: Reward) {
        // The reward's contents are not read; the callback alone marks the ad as completed.
        onAdCompleted()
    }

    override fun onAdLoaded(ad: RewardedAd) {
        this.rewardedAd = ad
        onAdLoaded()
    }
}
