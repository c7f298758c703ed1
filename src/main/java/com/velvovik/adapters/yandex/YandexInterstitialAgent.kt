/*
 * Loads and shows a full-screen interstitial. A request moves to the main thread, where a new
 * loader is built with buildRequestConfiguration and this agent as its load listener. onAdLoaded
 * stores the ad and then notifies the base. showAd later attaches this agent as the event listener
 * and shows the ad. isAdCached needs both the base state and a stored ad, and disposeAd drops the
 * ad and loader references.
 */
package com.velvovik.adapters.yandex

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

class YandexInterstitialAgent(placement: String) : MediationAgent(placement),
    InterstitialAdEventListener, InterstitialAdLoadListener {

    private var interstitialAd: InterstitialAd? = null
    private var interstitialLoader: InterstitialAdLoader? = null

    init {
        setWaitForPayments(true)
        setShowWithoutNetwork(false)
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val loader = InterstitialAdLoader(context)
        loader.setAdLoadListener(this)
        loader.loadAd(buildRequestConfiguration(placementId))
        interstitialLoader = loader
    }

    override fun disposeAd() {
        super.disposeAd()
        interstitialAd = null
        interstitialLoader = null
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && interstitialAd != null
    }

    override fun showAd(activity: Activity) {
        // A local copy lets the compiler treat the ad as non-null after the check, since the field
        // is a mutable var.
        val interstitialAd = interstitialAd
        if (interstitialAd == null) {
            onAdNotReadyToShow()
            return
        }
        interstitialAd.setAdEventListener(this)
        interstitialAd.show(activity)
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

    override fun onAdLoaded(ad: InterstitialAd) {
        // Stored before the base onAdLoaded runs, so isAdCached already sees the ad during that
        // call.
        this.interstitialAd = ad
        onAdLoaded()
    }
}
