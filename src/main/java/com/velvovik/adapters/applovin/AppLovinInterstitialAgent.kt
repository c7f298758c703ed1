/*
 * Loads one AppLovin interstitial ad per request and shows it in a dialog created at show time.
 * adReceived stores the ad and reports a load. showAd renders the stored ad with this object
 * receiving display and click events, which map to shown, closed and clicked. The stored ad stays
 * until disposeAd clears it.
 */
package com.velvovik.adapters.applovin

import android.app.Activity
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationAgent

internal class AppLovinInterstitialAgent(
    zone: String,
    private val sdk: AppLovinSdk
) : MediationAgent(zone),
    AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener {

    private var ad: AppLovinAd? = null

    /**
     * Both the base cache state and a stored ad are required, so a null ad delivered to adReceived
     * still reads as not cached.
     */
    override fun isAdCached(): Boolean {
        return super.isAdCached() && ad != null
    }

    override fun requestAd() {
        if (placementId.isEmpty()) {
            sdk.adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, this)
        } else {
            sdk.adService.loadNextAdForZoneId(placementId, this)
        }
    }

    override fun showAd(activity: Activity) {
        // The field is copied to a local so the null check holds for the rest of the method.
        val ad = ad
        if (ad == null) {
            onAdNotReadyToShow()
            return
        }

        // A new dialog is created for each show, bound to the activity passed in.
        val dialog =
            AppLovinInterstitialAd.create(sdk, activity)
        dialog.setAdClickListener(this)
        dialog.setAdDisplayListener(this)
        dialog.showAndRender(ad)
    }

    override fun disposeAd() {
        super.disposeAd()
        ad = null
    }

    override fun adReceived(ad: AppLovinAd?) {
        this.ad = ad
        onAdLoaded()
    }

    override fun failedToReceiveAd(errorCode: Int) {
        reportLoadError(errorCode)
    }

    override fun adDisplayed(ad: AppLovinAd?) {
        onAdShown()
    }

    override fun adHidden(ad: AppLovinAd?) {
        onAdClosed()
    }

    override fun adClicked(ad: AppLovinAd?) {
        onAdClicked()
    }
}
