// Stand-in for Pangle's interstitial (see com/bytedance/sdk/openadsdk/api/PangleAd.kt).
package com.bytedance.sdk.openadsdk.api.interstitial

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.noFill

class PAGInterstitialRequest

interface PAGInterstitialAdLoadListener : PAGLoadListener<PAGInterstitialAd>

interface PAGInterstitialAdInteractionListener : PAGAdInteractionListener

abstract class PAGInterstitialAd : PangleAd {
    abstract fun setAdInteractionListener(listener: PAGInterstitialAdInteractionListener?)
    abstract fun show(activity: Activity)

    companion object {
        // Only reports no fill through onError; the real loadAd requests an ad from Pangle.
        @JvmStatic
        fun loadAd(slotId: String, request: PAGInterstitialRequest, listener: PAGInterstitialAdLoadListener) =
            noFill(listener)
    }
}
