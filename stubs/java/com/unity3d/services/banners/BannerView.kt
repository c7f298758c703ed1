// Stand-in for the Unity Ads banner (see com/unity3d/ads/UnityAds.kt): every load answers "no fill".
package com.unity3d.services.banners

import android.app.Activity
import android.widget.RelativeLayout
import com.unity3d.ads.UnityAdsLoadOptions

class BannerView(activity: Activity?, val placementId: String, val size: UnityBannerSize)
    : RelativeLayout(activity) {

    interface IListener {
        fun onBannerLoaded(bannerAdView: BannerView?)
        fun onBannerShown(bannerAdView: BannerView?)
        fun onBannerClick(bannerAdView: BannerView?)
        fun onBannerFailedToLoad(bannerAdView: BannerView?, errorInfo: BannerErrorInfo?)
        fun onBannerLeftApplication(bannerView: BannerView?)
    }

    var listener: IListener? = null

    fun load(options: UnityAdsLoadOptions) {
        // Always reports NO_FILL at once in this stub, where Unity's banner requests an ad.
        listener?.onBannerFailedToLoad(this, BannerErrorInfo("No fill", BannerErrorCode.NO_FILL))
    }

    fun destroy() {
        listener = null
    }
}

enum class BannerErrorCode { UNKNOWN, NATIVE_ERROR, WEBVIEW_ERROR, NO_FILL }

class BannerErrorInfo(val errorMessage: String, val errorCode: BannerErrorCode)

class UnityBannerSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic fun getStandard() = UnityBannerSize(320, 50)
        @JvmStatic fun getLeaderboard() = UnityBannerSize(728, 90)
    }
}
