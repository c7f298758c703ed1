/*
 * Loads an AdMob interstitial for the agent's placement and shows it on demand. requestAd moves to
 * the main thread, where the load callback stores the ad and notifies the agent. showAd attaches
 * the shared listener just before showing, and disposeAd detaches it and clears the ad.
 */
package com.velvovik.adapters.admob

import android.app.Activity
import android.content.Context
import com.velvovik.mediation.MediationAgent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

open class AdMobInterstitialAdapter(
    adUnit: String
) : MediationAgent(adUnit) {

    init {
        setWaitForPayments(true)
    }

    private var interstitialAd: InterstitialAd? = null
    /**
     * One listener instance serves every shown ad and reports to this agent.
     */
    private val fullScreenListener = AdMobFullScreenListener(this)

    fun setInterstitialAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }

    final override fun onRequestMainThread() {
        loadInterstitial(
            contextService.context,
            placementId,
            createRequest()
        )
    }

    open fun loadInterstitial(
        context: Context,
        adUnit: String,
        request: AdRequest.Builder
    ) {
        InterstitialAd.load(
            context, adUnit,
            request.build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // The ad is stored before onAdLoaded, so isAdCached already sees it when the
                    // agent is notified.
                    setInterstitialAd(ad)
                    setCreativeIdentifier(ad.responseInfo.responseId)
                    this@AdMobInterstitialAdapter.onAdLoaded()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    this@AdMobInterstitialAdapter.reportLoadError(error)
                }
            }
        )
    }

    final override fun disposeAd() {
        super.disposeAd()
        // Detaching the callback stops a disposed ad from reporting events to this agent.
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
    }

    final override fun isAdCached(): Boolean {
        // Both the agent state and a loaded ad are needed, so after disposeAd this is false.
        return super.isAdCached() && interstitialAd != null
    }

    final override fun requestAd() {
        requestMainThread()
    }

    final override fun showAd(activity: Activity) {
        val ad = interstitialAd
        // With no loaded ad, the agent is told and nothing is shown.
        if (ad == null) {
            onAdNotReadyToShow()
            return
        }
        ad.fullScreenContentCallback = fullScreenListener
        ad.onPaidEventListener = fullScreenListener
        ad.show(activity)
    }
}
