/*
 * Copies a loaded native ad's assets into the shared content fields at construction and later
 * binds them to a CASNativeView. The constructor picks the text, icon, image and media values.
 * createMediaContentView and createAdChoicesContentView make the child views that trackView later
 * looks for as the first child of the view's media and ad-choices containers. trackView wraps the
 * view in a NativeAdView and binds every mapped child. After destroy clears the ad, trackView
 * throws and no ad-choices view is created.
 */
package com.velvovik.adapters.yandex

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.velvovik.mediation.MediationNativeAdContent
import com.velvovik.sdk.nativead.CASNativeView
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import kotlin.math.roundToInt

class YandexNativeAdContent(ad: NativeAd, context: Context) : MediationNativeAdContent() {

    private var nativeAd: NativeAd? = ad

    init {
        ad.adAssets.also { assets ->
            headline = assets.title
            advertiser = assets.sponsored
            store = assets.domain
            adLabel = assets.age
            callToAction = assets.callToAction
            price = assets.price
            val warning = assets.warning
            // When a warning exists, it replaces the body text. trackView later compares the body
            // view's text with the warning and binds that view as the warning view instead of the
            // body view.
            body = warning ?: assets.body

            assets.icon?.let { icon ->
                this.icon = BitmapDrawable(context.resources, icon.bitmap)
            }
            assets.image?.let { image ->
                mediaImage = BitmapDrawable(context.resources, image.bitmap)
            }
            assets.media?.let { video ->
                hasVideoContent = true
                mediaContentAspectRatio = video.aspectRatio.toFloat()
                // Example: a video aspect ratio of 1.5 gives 300 / 1.5 = 200, which
                // YandexNativeBannerAgent compares with its banner height.
                mediaContentHeightRequired = (300f / mediaContentAspectRatio).roundToInt()
            } ?: let {
                // Without video, no extra height is required. The ratio comes from the image's
                // intrinsic size, so a 600 by 300 image gives 2.0. With no image, the ratio is
                // left unchanged and hasMediaContent becomes false.
                mediaContentHeightRequired = 0
                hasVideoContent = false
                mediaImage?.let { image ->
                    mediaContentAspectRatio =
                        image.intrinsicWidth.toFloat() / image.intrinsicHeight
                }
                hasMediaContent = mediaImage != null
            }
            starRating = assets.rating?.toDouble()
            reviewCount = assets.reviewCount
        }
    }

    override fun createMediaContentView(context: Context): View? {
        if (!hasVideoContent && mediaImage == null) return null
        return MediaView(context)
    }

    override fun createAdChoicesContentView(context: Context): View? {
        val assets = nativeAd?.adAssets ?: return null
        if (!assets.isFeedbackAvailable) return null
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            val density = context.resources.displayMetrics.density
            // Fixed at 15 by 20 density-independent pixels; at density 2.0 that is 30 by 40
            // pixels.
            layoutParams = FrameLayout.LayoutParams(
                (density * 15).roundToInt(),
                (density * 20).roundToInt(),
            )
        }
    }

    override fun destroy() {
        nativeAd?.setNativeAdEventListener(null)
        nativeAd = null
    }

    @Throws(NativeAdException::class)
    override fun trackView(view: CASNativeView) {
        val nativeAd = nativeAd ?: throw UnsupportedOperationException()
        val nativeView = NativeAdView(view.context)
        insertContainer(nativeView, view)
        val nativeViewBinder = NativeAdViewBinder.Builder(nativeView)
            .setIconView(view.iconView)
            .setTitleView(view.headlineView)
            .setDomainView(view.storeView)
            .setCallToActionView(view.callToActionView)
            .setPriceView(view.priceView)
            .setSponsoredView(view.advertiserView)
            .setAgeView(view.adLabelView)

        val mediaContainer = view.mediaView
        // Only a MediaView placed as the container's first child, as createMediaContentView makes,
        // is bound. Anything else leaves the media unbound.
        val mayBeMediaView = mediaContainer?.getChildAt(0)
        if (mayBeMediaView is MediaView) {
            nativeViewBinder.setMediaView(mayBeMediaView)
        }
        val feedbackContainer = view.adChoicesView
        val mayBeFeedbackView = feedbackContainer?.getChildAt(0)
        if (mayBeFeedbackView is ImageView) {
            nativeViewBinder.setFeedbackView(mayBeFeedbackView)
        }
        view.bodyView?.let {
            if (it.text == nativeAd.adAssets.warning) {
                nativeViewBinder.setWarningView(it)
            } else {
                nativeViewBinder.setBodyView(it)
            }
        }
        nativeViewBinder.setReviewCountView(view.reviewCountView)

        nativeAd.bindNativeAd(nativeViewBinder.build())
        nativeView.visibility = View.VISIBLE
    }
}
