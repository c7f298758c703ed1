/*
 * Wraps a loaded Pangle native ad as mediation native content. The constructor copies title,
 * description, button text, icon URL, the video flag and media presence into the base fields. The
 * create methods hand out the SDK's logo and media views, and trackView registers the native
 * view's clickables with the ad using the given listener. After destroy drops the ad reference,
 * the create methods return null and trackView throws.
 */
package com.velvovik.adapters.pangle

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.velvovik.mediation.MediationNativeAdContent
import com.velvovik.sdk.nativead.CASNativeView
import kotlin.math.roundToInt

class PangleNativeAdContent(
    ad: PAGNativeAd,
    private val listener: PAGNativeAdInteractionListener
) : MediationNativeAdContent() {

    private var nativeAd: PAGNativeAd? = ad

    init {
        ad.nativeAdData.let {
            headline = it.title
            body = it.description
            callToAction = it.buttonText
            iconUri = it.icon?.imageUrl?.let(Uri::parse)
            // No ad label is supplied, and no media height is required.
            adLabel = null
            hasVideoContent = it.mediaType == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo
            mediaContentHeightRequired = 0
            hasMediaContent = it.mediaView != null
        }
    }

    override fun createAdChoicesContentView(context: Context): View? {
        val nativeAd = nativeAd ?: return null
        val logo = nativeAd.nativeAdData?.adLogoView ?: return null
        val density = context.resources.displayMetrics.density
        // Sizes the logo to 25 by 15 density-independent pixels; at density 2.0 that is 50 by 30
        // pixels.
        logo.layoutParams = FrameLayout.LayoutParams(
            (25F * density).roundToInt(),
            (15F * density).roundToInt()
        )
        return logo
    }

    override fun createMediaContentView(context: Context): View? {
        val nativeAd = nativeAd ?: return null
        return nativeAd.nativeAdData?.mediaView
    }

    override fun destroy() {
        nativeAd = null
    }

    override fun trackView(view: CASNativeView) {
        val nativeAd = nativeAd ?: throw UnsupportedOperationException()
        val allClickables = view.clickableViews
        val mediaView = view.mediaView
        if (mediaView != null) {
            // The media view's first child, when present, is added to the list returned by
            // clickableViews, which is read again for registration below.
            mediaView.getChildAt(0)?.let {
                allClickables.add(it)
            }
        }
        val actionClickables = ArrayList<View>()
        // Only the call-to-action view, when present, goes into the third argument's list.
        view.callToActionView?.let(actionClickables::add)
        nativeAd.registerViewForInteraction(
            view, view.clickableViews, actionClickables, null, listener
        )
    }
}
