// Stand-in for Pangle's banner (see com/bytedance/sdk/openadsdk/api/PangleAd.kt).
package com.bytedance.sdk.openadsdk.api.banner

import android.view.View
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.noFill

class PAGBannerSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER_W_320_H_50 = PAGBannerSize(320, 50)
        @JvmField val BANNER_W_300_H_250 = PAGBannerSize(300, 250)
        @JvmField val BANNER_W_728_H_90 = PAGBannerSize(728, 90)
    }
}

class PAGBannerRequest(val size: PAGBannerSize)

interface PAGBannerAdLoadListener : PAGLoadListener<PAGBannerAd>

interface PAGBannerAdInteractionListener : PAGAdInteractionListener

abstract class PAGBannerAd : PangleAd {
    abstract val bannerView: View
    abstract fun setAdInteractionListener(listener: PAGBannerAdInteractionListener?)
    abstract fun destroy()

    companion object {
        // Always ends in onError with no fill and never calls onAdLoaded; Pangle's real loadAd
        // requests an ad.
        @JvmStatic
        fun loadAd(slotId: String, request: PAGBannerRequest, listener: PAGBannerAdLoadListener) = noFill(listener)
    }
}
