/*
 * Fits a Vungle fullscreen ad into the mediation agent lifecycle. requestAd builds the SDK ad,
 * starts its load and keeps it in fullscreenAd, and most SDK listener callbacks are passed on to
 * the matching agent events. showAd plays the stored ad, so it depends on an earlier requestAd and
 * otherwise reports not ready. disposeAd clears the ad, after which isAdCached is false.
 */
package com.velvovik.adapters.vungle

import android.app.Activity

import com.velvovik.mediation.MediationAgent
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.FullscreenAdListener
import com.vungle.ads.InterstitialAd
import com.vungle.ads.VungleError

internal open class VungleInterstitialAgent(
    id: String,
    internal val adMarkup: String?
) : MediationAgent(id), FullscreenAdListener {

    /**
     * The rewarded subclass also stores its ad here, so showAd, isAdCached and disposeAd work for
     * it unchanged.
     */
    internal var fullscreenAd: BaseFullscreenAd? = null

    init {
        waitForPayments = true
    }

    override fun disposeAd() {
        super.disposeAd()
        fullscreenAd = null
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && fullscreenAd != null
    }

    override fun onAdClicked(baseAd: BaseAd) {
        onAdClicked()
    }

    override fun onAdEnd(baseAd: BaseAd) {
        onAdClosed()
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        reportLoadError(adError)
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        onAdFailedToShow(adError)
    }

    override fun onAdImpression(baseAd: BaseAd) {
        onAdRevenuePaid()
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        // Not used
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        creativeIdentifier = baseAd.creativeId
        onAdLoaded()
    }

    override fun onAdStart(baseAd: BaseAd) {
        onAdShown()
    }

    override fun requestAd() {
        val ad = InterstitialAd(context.applicationContext, placementId)
        ad.adListener = this
        ad.load(adMarkup)

        // This is set as soon as loading starts rather than on success, so isAdCached also relies
        // on the base class's loaded state.
        fullscreenAd = ad
    }

    override fun showAd(activity: Activity) {
        val ad = fullscreenAd
        if (ad == null) {
            onAdNotReadyToShow()
        } else {
            ad.play()
        }
    }
}
