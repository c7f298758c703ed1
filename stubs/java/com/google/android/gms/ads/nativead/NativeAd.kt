// Stand-in for Google Mobile Ads' native ads (see com/google/android/gms/ads/Ads.kt); no native
// ad is ever loaded.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.VideoOptions

/**
 * Nothing here renders or tracks an ad: setMediaContent and setNativeAd do nothing, unlike the
 * SDK, where they draw media and register views for clicks and impressions.
 */
abstract class NativeAd {
    abstract class Image {
        abstract val drawable: Drawable?
        abstract val uri: Uri?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }

    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val images: List<Image>
    abstract val starRating: Double?
    abstract val advertiser: String?
    abstract val store: String?
    abstract val price: String?
    abstract val mediaContent: MediaContent?
    abstract val responseInfo: ResponseInfo?
    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)
    abstract fun destroy()
}

interface MediaContent {
    val aspectRatio: Float
    val mainImage: Drawable?
    fun hasVideoContent(): Boolean
}

class NativeAdOptions private constructor() {
    class Builder {
        fun setVideoOptions(options: VideoOptions) = this
        fun setAdChoicesPlacement(placement: Int) = this
        fun setRequestMultipleImages(multiple: Boolean) = this
        /**
         * Builder settings are discarded.
         */
        fun build() = NativeAdOptions()
    }

    companion object {
        const val ADCHOICES_TOP_RIGHT = 1
    }
}

class AdChoicesView(context: Context) : FrameLayout(context)

class MediaView(context: Context) : FrameLayout(context) {
    fun setMediaContent(content: MediaContent) {}
}

class NativeAdView(context: Context) : FrameLayout(context) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var advertiserView: View? = null
    var storeView: View? = null
    var priceView: View? = null
    var starRatingView: View? = null
    var adChoicesView: AdChoicesView? = null
    var mediaView: MediaView? = null
    var imageView: View? = null

    fun setNativeAd(ad: NativeAd) {}
}
