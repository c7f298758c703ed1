/*
 * Renders an AdMob native ad as a banner-style view for the mediation layer. requestAd goes
 * through requestMainThread, and onRequestMainThread builds muted-video native options and starts
 * the load through the AdMobNativeLoader, which calls back into onNativeAdLoaded. That callback
 * renders the content into a view for the current size and keeps the content only when rendering
 * produced a view. disposeAd passes that content to destroyMainThread and clears both references.
 */
package com.velvovik.adapters.admob

import android.view.View
import com.velvovik.mediation.MediationBannerAgent
import com.velvovik.sdk.nativead.NativeAdContent
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions

internal class AdMobBannerAgent(adUnit: String) : MediationBannerAgent(adUnit) {

    private val nativeLoader = AdMobNativeLoader(this)
    private var nativeContent: AdMobNativeContent? = null
    private var view: View? = null

    init {
        waitForPayments = true
    }

    fun setView(value: View?) {
        view = value
    }

    override fun getView() = view

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(nativeContent)
        nativeContent = null
        view = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? AdMobNativeContent)?.destroy()
    }

    override fun onRequestMainThread() {
        val videoOptions = VideoOptions.Builder().setStartMuted(true)
        val loadOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions.build())
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .setRequestMultipleImages(sizeId == 2)
        nativeLoader.loadNativeAd(placementId, createRequest().build(), loadOptions.build())
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onNativeAdLoaded(ad: NativeAdContent) {
        // The cast throws ClassCastException if any other NativeAdContent type arrives;
        // AdMobNativeLoader only ever creates AdMobNativeContent.
        ad as AdMobNativeContent
        view = ad.loadAdToView(this, size)
        if (view != null) {
            this.nativeContent = ad
        }
    }
}
