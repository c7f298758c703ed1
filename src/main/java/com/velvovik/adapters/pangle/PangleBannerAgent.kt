/*
 * Loads a Pangle banner whose size is chosen by sizeId and exposes its banner view to the
 * mediation layer. requestAd starts the load with this object as load listener, and onAdLoaded or
 * onError then report the outcome. Only a successful load registers this object for interaction
 * callbacks. disposeAd hands the ad to destroyMainThread, whose onDestroyMainThread callback
 * destroys it, and then clears the field.
 */
package com.velvovik.adapters.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.velvovik.mediation.MediationBannerAgent

class PangleBannerAgent(slotId: String)
    : MediationBannerAgent(slotId), PAGBannerAdLoadListener,
        PAGBannerAdInteractionListener, PangleAdHolder {

    override var ad: PangleAd? = null

    override fun getView(): View? = (ad as? PAGBannerAd)?.bannerView

    override fun disposeAd() {
        super.disposeAd()
        // The ad is cleared after this call, so getView returns null from then on.
        destroyMainThread(ad)
        ad = null
    }

    override fun onAdShowed() {
    }

    override fun onAdDismissed() {
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? PAGBannerAd)?.destroy()
    }

    override fun onError(code: Int, message: String?) {
        handleError(code, message)
    }

    override fun requestAd() {
        // A sizeId of 1 selects 728x90 and 2 selects 300x250; any other value, such as 0, falls
        // back to 320x50.
        val size = when (sizeId) {
            1 -> PAGBannerSize.BANNER_W_728_H_90
            2 -> PAGBannerSize.BANNER_W_300_H_250
            else -> PAGBannerSize.BANNER_W_320_H_50
        }
        val request = PAGBannerRequest(size)
        PAGBannerAd.loadAd(placementId, request, this)
    }

    override fun onAdLoaded(ad: PAGBannerAd?) {
        if (handleLoaded(ad)) {
            ad?.setAdInteractionListener(this)
            onAdLoaded()
        }
    }
}
