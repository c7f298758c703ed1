/*
 * A no-op MediationManager that reports demo mode, no enabled ad types and no interstitial or
 * rewarded ad ready, while every load, show and app-return call does nothing. The builder hands it
 * back when initialization runs outside the main process, or when an empty ID is rejected while a
 * listener is set, so callers still receive a manager object.
 */
package com.velvovik.internal.impl

import com.velvovik.sdk.base.CASEvent
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.MediationManager
import android.app.Activity

class DemoMediationManager(
    override val managerID: String
) : MediationManager {

    override fun skipNextAppReturnAds() {
    }

    override fun isEnabled(type: AdType): Boolean {
        return false
    }

    override fun setEnabled(type: AdType, value: Boolean) {
    }

    override val isFullscreenAdVisible: Boolean = false

    override fun isDemoAdMode(): Boolean {
        return true
    }

    override val isInterstitialReady: Boolean
        get() = false

    override fun loadInterstitial() {
    }

    override fun showInterstitial(activity: Activity, callback: AdCallback?) {
    }

    override fun enableAppReturnAds(callback: AdCallback) {
    }

    override fun disableAppReturnAds() {
    }

    /**
     * Listeners can subscribe here, but nothing in this class ever fires the event.
     */
    override val onAdLoadEvent: CASEvent<AdLoadCallback> = CASEvent()

    override var lastPageAdContent: LastPageAdContent? = null
        set(value) {
            field = value
        }

    override fun isRewardedAdReady(): Boolean {
        return false
    }

    override fun loadRewardedAd() {
    }

    override fun showRewardedAd(activity: Activity, callback: AdCallback?) {
    }
}
