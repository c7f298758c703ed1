/*
 * Adapts a loaded AdMob NativeAd into the mediation native content model and binds it back to
 * AdMob when it is shown. The constructor copies text, icon, rating and media facts onto the
 * inherited fields once. The create methods supply AdMob's own AdChoices and media views.
 * trackView wraps the rendered CASNativeView in a NativeAdView and registers its asset views.
 * destroy releases the AdMob ad, after which trackView throws and createMediaContentView falls
 * back to the superclass view.
 */
package com.velvovik.adapters.admob

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.velvovik.mediation.MediationNativeAdContent
import com.velvovik.sdk.nativead.CASNativeView
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.math.roundToInt

internal class AdMobNativeContent(
    ad: NativeAd
) : MediationNativeAdContent() {

    /**
     * Kept nullable so destroy can drop it, and every later use goes through a null check.
     */
    private var nativeAd: NativeAd? = ad

    init {
        headline = ad.headline
        body = ad.body
        callToAction = ad.callToAction
        icon = ad.icon?.drawable
        iconUri = ad.icon?.uri
        starRating = ad.starRating
        advertiser = ad.advertiser
        store = ad.store
        price = ad.price
        adLabel = "Ad"
        hasMediaContent = false
        val nativeMedia = ad.mediaContent
        // Media content takes priority over the image list. Only when it is absent is the first
        // image used, and that image's intrinsic size gives the aspect ratio; for example, 1200 by
        // 600 pixels gives 2.0.
        if (nativeMedia != null) {
            mediaContentAspectRatio = nativeMedia.aspectRatio
            hasVideoContent = nativeMedia.hasVideoContent()
            hasMediaContent = true
            mediaImage = nativeMedia.mainImage
        } else {
            val image = ad.images.firstOrNull()
            if (image != null) {
                mediaImage = image.drawable
                mediaImageUri = image.uri
                hasMediaContent = true
            }
            val drawable = mediaImage
            if (drawable != null) {
                mediaContentAspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
            }
        }
        // hasVideoContent is assigned only in the media branch, so the 120 height applies only to
        // creatives whose media content reports video.
        mediaContentHeightRequired = if (hasVideoContent) 120 else 0
    }

    override fun createAdChoicesContentView(context: Context): View? {
        val view = AdChoicesView(context)
        // Converts 20 dp to whole pixels; for example, density 2.5 gives a 50 by 50 px view.
        val dp20 = (20f * context.resources.displayMetrics.density).roundToInt()
        view.layoutParams = FrameLayout.LayoutParams(dp20, dp20)
        return view
    }

    override fun createMediaContentView(context: Context): View? {
        val mediaContent = nativeAd?.mediaContent
        if (mediaContent != null) {
            val mediaView = MediaView(context)
            mediaView.setMediaContent(mediaContent)
            return mediaView
        }
        return super.createMediaContentView(context)
    }

    override fun trackView(view: CASNativeView) {
        val nativeMediation = nativeAd ?: throw UnsupportedOperationException()
        val nativeAdView = NativeAdView(view.context)
        insertContainer(nativeAdView, view)
        view.headlineView?.let { nativeAdView.headlineView = it }
        view.bodyView?.let { nativeAdView.bodyView = it }
        view.callToActionView?.let { nativeAdView.callToActionView = it }
        view.iconView?.let { nativeAdView.iconView = it }
        view.advertiserView?.let { nativeAdView.advertiserView = it }
        view.storeView?.let { nativeAdView.storeView = it }
        view.priceView?.let { nativeAdView.priceView = it }
        view.starRatingView?.let { nativeAdView.starRatingView = it }
        // The AdChoices and media containers are read through their first child, so the views
        // built by createAdChoicesContentView and createMediaContentView are expected to sit
        // there. An ImageView child is registered as the image view instead of the media view.
        view.adChoicesView?.getChildAt(0)?.let { (it as? AdChoicesView)?.let { choice ->  nativeAdView.adChoicesView = choice } }

        view.mediaView?.let {
            val childView = it.getChildAt(0) ?: return@let
            if (childView is MediaView) {
                nativeAdView.mediaView = childView
            } else if (childView is ImageView) {
                nativeAdView.imageView = childView
            }
        }
        // The ad is bound last, after every present asset view is assigned, so AdMob sees the full
        // set of views.
        nativeAdView.setNativeAd(nativeMediation)
    }

    override fun destroy() {
        nativeAd?.destroy()
        nativeAd = null
    }
}
