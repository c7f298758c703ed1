// Stand-in for Pangle's native ad (see com/bytedance/sdk/openadsdk/api/PangleAd.kt).
package com.bytedance.sdk.openadsdk.api.nativeAd

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.noFill

class PAGNativeRequest

class PAGImageItem(val imageUrl: String?)

interface PAGNativeAdData {
    enum class PAGNativeMediaType { PAGNativeMediaTypeImage, PAGNativeMediaTypeVideo }

    val title: String?
    val description: String?
    val buttonText: String?
    val icon: PAGImageItem?
    val mediaType: PAGNativeMediaType
    val mediaView: View?
    val adLogoView: View?
}

interface PAGNativeAdLoadListener : PAGLoadListener<PAGNativeAd>

interface PAGNativeAdInteractionListener : PAGAdInteractionListener

abstract class PAGNativeAd : PangleAd {
    abstract val nativeAdData: PAGNativeAdData
    abstract fun registerViewForInteraction(container: ViewGroup, clickViews: List<View>,
                                            creativeViews: List<View>?, dislikeView: View?,
                                            listener: PAGNativeAdInteractionListener?)

    companion object {
        // Never calls onAdLoaded, so no nativeAdData reaches the caller; Pangle's real loadAd
        // requests an ad and calls onAdLoaded on success.
        @JvmStatic
        fun loadAd(slotId: String, request: PAGNativeRequest, listener: PAGNativeAdLoadListener) = noFill(listener)
    }
}
