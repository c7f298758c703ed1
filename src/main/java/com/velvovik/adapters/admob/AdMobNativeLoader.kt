/*
 * Loads AdMob native ads for one MediationAgent and forwards AdMob's callbacks to it. loadNativeAd
 * builds an AdLoader with this object as both the native-ad listener and the ad listener. Clicks,
 * load errors and paid events go straight to the agent, while loaded ads are handed on through
 * CASHandler.main. There the paid listener is attached, the response id is recorded as the
 * creative identifier, and the ad is wrapped in AdMobNativeContent for the agent.
 */
package com.velvovik.adapters.admob

import androidx.annotation.MainThread
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.CASHandler
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

internal class AdMobNativeLoader(private val agent: MediationAgent) : AdListener(),
    NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    @MainThread
    fun loadNativeAd(adUnit: String, request: AdRequest, options: NativeAdOptions) {
        AdLoader.Builder(agent.context, adUnit)
            .withNativeAdOptions(options)
            .forNativeAd(this)
            .withAdListener(this)
            .build()
            .loadAd(request)
    }

    override fun onAdClicked() {
        agent.onAdClicked()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        agent.reportLoadError(error)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        CASHandler.main(10) { handleNativeAdLoaded(nativeAd, this) }
    }

    override fun onPaidEvent(value: AdValue) {
        agent.reportAdRevenue(value)
    }

    companion object {
        private fun handleNativeAdLoaded(nativeAd: NativeAd, loader: AdMobNativeLoader) {
            // The listener is set before the agent receives the content, so revenue from this ad
            // reaches reportAdRevenue.
            nativeAd.setOnPaidEventListener(loader)
            // responseInfo may be null, in which case a null identifier is passed.
            loader.agent.setCreativeIdentifier(nativeAd.responseInfo?.responseId)
            loader.agent.onNativeAdLoaded(AdMobNativeContent(nativeAd))
        }
    }
}
