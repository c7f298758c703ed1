/*
 * Loads and shows a Pangle interstitial and forwards its show and dismiss callbacks to onAdShown
 * and onAdClosed. A successful load stores the ad through handleLoaded, which makes isAdCached
 * true. showAd registers this object as interaction listener only at show time and then calls
 * show. When no interstitial is held, it reports not ready instead.
 */
package com.velvovik.adapters.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.velvovik.mediation.MediationAgent

class PangleInterstitialAgent(slotId: String)
    : MediationAgent(slotId), PAGInterstitialAdLoadListener,
        PAGInterstitialAdInteractionListener, PangleAdHolder {

    override var ad: PangleAd? = null

    override fun isAdCached() = super.isAdCached() && ad != null

    override fun disposeAd() {
        super.disposeAd()
        // Clearing the ad makes isAdCached false until the next load.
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

    override fun requestAd() {
        val request = PAGInterstitialRequest()
        PAGInterstitialAd.loadAd(placementId, request, this)
    }

    override fun showAd(activity: Activity) {
        val ad = ad as? PAGInterstitialAd
        if (ad != null) {
            ad.setAdInteractionListener(this)
            ad.show(activity)
        } else {
            // Reached when no interstitial is stored, for example before a load or after
            // disposeAd.
            onAdNotReadyToShow()
        }
    }

    override fun onAdLoaded(ad: PAGInterstitialAd?) {
        if (handleLoaded(ad)) onAdLoaded()
    }
}
