/*
 * Loads and shows AppLovin rewarded ads. Each requestAd creates a fresh
 * AppLovinIncentivizedInterstitial, keeps it in interstitial and preloads it with this object as
 * load listener. showAd plays it with this object handling reward, display and click callbacks,
 * which become the base class events. Only a verified reward produces onAdCompleted, and disposeAd
 * drops the held object.
 */
package com.velvovik.adapters.applovin

import android.app.Activity
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationAgent

internal class AppLovinRewardedAgent(
    zone: String,
    private val sdk: AppLovinSdk
) : MediationAgent(zone),
    AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener, AppLovinAdRewardListener {

    private var interstitial: AppLovinIncentivizedInterstitial? = null

    override fun isAdCached(): Boolean {
        return super.isAdCached() && interstitial != null
    }

    override fun requestAd() {
        // Without a placement the default zone is used, otherwise the placementId zone; any object
        // from an earlier request is replaced.
        val newInterstitial = if (placementId.isEmpty()) {
            AppLovinIncentivizedInterstitial.create(sdk)
        } else {
            AppLovinIncentivizedInterstitial.create(placementId, sdk)
        }
        interstitial = newInterstitial
        newInterstitial.preload(this)
    }

    override fun showAd(activity: Activity) {
        val dialog = interstitial
        // Readiness is checked on the object itself, so a missing object or one that has not
        // finished loading reports not ready.
        if (dialog == null || !dialog.isAdReadyToDisplay) {
            onAdNotReadyToShow()
            return
        }

        // This agent serves as the reward, display and click listener; the third argument is null,
        // so no listener is set in that slot.
        dialog.show(activity, this, null, this, this)
    }

    override fun disposeAd() {
        super.disposeAd()
        interstitial = null
    }

    /**
     * The ad argument is not kept, because the preloaded interstitial holds it for show.
     */
    override fun adReceived(ad: AppLovinAd?) {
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

    override fun userRewardVerified(ad: AppLovinAd?, response: MutableMap<String, String>?) {
        onAdCompleted()
    }

    /**
     * Over-quota, rejected and failed-validation outcomes raise no event, so no completion is
     * reported for them.
     */
    override fun userOverQuota(ad: AppLovinAd?, response: MutableMap<String, String>?) {

    }

    override fun userRewardRejected(ad: AppLovinAd?, response: MutableMap<String, String>?) {

    }

    override fun validationRequestFailed(ad: AppLovinAd?, errorCode: Int) {

    }
}
