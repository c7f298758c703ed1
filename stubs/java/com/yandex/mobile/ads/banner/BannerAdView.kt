// Stand-in for the Yandex Mobile Ads banner (see com/yandex/mobile/ads/common/Common.kt).
package com.yandex.mobile.ads.banner

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.noFill

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(data: ImpressionData?)
}

class BannerAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmStatic fun inlineSize(context: Context, width: Int, maxHeight: Int) = BannerAdSize(width, maxHeight)
    }
}

class BannerAdView(context: Context) : FrameLayout(context) {
    private var listener: BannerAdEventListener? = null

    fun setAdUnitId(id: String) {}
    fun setAdSize(size: BannerAdSize) {}
    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    /**
     * Fails at once through the listener with no-fill code 4 and makes no request; the real banner
     * loads asynchronously and can succeed.
     */
    fun loadAd(request: AdRequest) {
        listener?.onAdFailedToLoad(noFill())
    }

    fun destroy() {}
}
