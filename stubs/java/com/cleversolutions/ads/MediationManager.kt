// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads

import android.app.Activity
import com.velvovik.sdk.base.CASEvent

/** An initialized manager (the tree's MediationCore, or DemoMediationManager when none can run). */
interface MediationManager {
    val managerID: String
    val onAdLoadEvent: CASEvent<AdLoadCallback>
    var lastPageAdContent: LastPageAdContent?
    fun isEnabled(type: AdType): Boolean
    fun setEnabled(type: AdType, value: Boolean)
    val isFullscreenAdVisible: Boolean
    fun isDemoAdMode(): Boolean
    val isInterstitialReady: Boolean
    fun loadInterstitial()
    fun showInterstitial(activity: Activity, callback: AdCallback?)
    fun isRewardedAdReady(): Boolean
    fun loadRewardedAd()
    fun showRewardedAd(activity: Activity, callback: AdCallback?)
    fun skipNextAppReturnAds()
    fun enableAppReturnAds(callback: AdCallback)
    fun disableAppReturnAds()
}
