// Stand-in for Yandex Mobile Ads' native ads (see com/yandex/mobile/ads/common/Common.kt); no native
// ad is ever loaded.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.noFill

class NativeAdImage(val bitmap: Bitmap)

class NativeAdMedia(val aspectRatio: Float)

interface NativeAdAssets {
    val title: String?
    val sponsored: String?
    val domain: String?
    val age: String?
    val callToAction: String?
    val price: String?
    val warning: String?
    val body: String?
    val icon: NativeAdImage?
    val image: NativeAdImage?
    val media: NativeAdMedia?
    val rating: Float?
    val reviewCount: Double?
    val isFeedbackAvailable: Boolean
}

interface NativeAd {
    val adAssets: NativeAdAssets
    fun setNativeAdEventListener(listener: NativeAdEventListener?)
    @Throws(NativeAdException::class)
    fun bindNativeAd(binder: NativeAdViewBinder)
}

interface NativeAdEventListener {
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(data: ImpressionData?)
}

interface NativeAdLoadListener {
    fun onAdLoaded(ad: NativeAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class NativeAdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun setShouldLoadImagesAutomatically(value: Boolean) = this
        fun setAge(age: String) = this
        fun setGender(gender: String) = this
        fun setLocation(location: Location) = this
        fun build() = NativeAdRequestConfiguration(adUnitId)
    }
}

class NativeAdLoader(context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    /**
     * Calls onAdFailedToLoad with no-fill code 4 at once and makes no request, so onAdLoaded is
     * never reached; the real loader fetches over the network and calls back later.
     */
    fun loadAd(configuration: NativeAdRequestConfiguration) {
        listener?.onAdFailedToLoad(noFill())
    }
}

class MediaView(context: Context) : FrameLayout(context)

class NativeAdView(context: Context) : FrameLayout(context)

class NativeAdViewBinder private constructor() {
    /**
     * Each setter ignores its view and build returns an empty binder, whereas the real builder
     * records each view for binding.
     */
    class Builder(view: NativeAdView) {
        fun setIconView(view: ImageView?) = this
        fun setTitleView(view: TextView?) = this
        fun setDomainView(view: TextView?) = this
        fun setCallToActionView(view: Button?) = this
        fun setPriceView(view: TextView?) = this
        fun setSponsoredView(view: TextView?) = this
        fun setAgeView(view: TextView?) = this
        fun setMediaView(view: MediaView?) = this
        fun setFeedbackView(view: ImageView?) = this
        fun setWarningView(view: TextView?) = this
        fun setBodyView(view: TextView?) = this
        fun setReviewCountView(view: TextView?) = this
        fun build() = NativeAdViewBinder()
    }
}
