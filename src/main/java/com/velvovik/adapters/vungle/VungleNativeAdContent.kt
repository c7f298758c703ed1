/*
 * Wraps a loaded Vungle NativeAd as mediation native content. The constructor copies the ad's
 * texts, rating and icon into the base fields. trackView later registers a CASNativeView with the
 * SDK so the ad can react to interaction. destroy unregisters the ad and drops it, and any
 * trackView call after that throws.
 */
package com.velvovik.adapters.vungle

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.velvovik.mediation.MediationNativeAdContent
import com.velvovik.sdk.nativead.CASNativeView
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.ui.view.MediaView

import kotlin.math.roundToInt

internal class VungleNativeAdContent(nativeAd: NativeAd) : MediationNativeAdContent() {

    private var nativeAd: NativeAd? = nativeAd

    init {
        // Empty SDK strings become null, so the base content treats them as missing.
        headline = nativeAd.adTitle.takeIf { it.isNotEmpty() }
        body = nativeAd.adBodyText.takeIf { it.isNotEmpty() }
        callToAction = nativeAd.adCallToActionText.takeIf { it.isNotEmpty() }
        starRating = nativeAd.adStarRating
        advertiser = nativeAd.adSponsoredText.takeIf { it.isNotEmpty() }
        val iconUrl = nativeAd.appIcon.takeIf { it.isNotEmpty() }
        iconUri = iconUrl?.let { Uri.parse(it) }
        mediaContentHeightRequired = 0
    }

    override fun createMediaContentView(context: Context): MediaView {
        return MediaView(context)
    }

    override fun createAdChoicesContentView(context: Context): View? {
        val view = FrameLayout(context)
        // A 20dp square converted to pixels: at density 1.5 this gives 30f, which rounds to 30.
        val dip = (20f * context.resources.displayMetrics.density).roundToInt()
        view.layoutParams = ViewGroup.LayoutParams(dip, dip)
        return view
    }

    override fun destroy() {
        nativeAd?.unregisterView()
        nativeAd = null
    }

    override fun trackView(view: CASNativeView) {
        val nativeAd = nativeAd ?: throw UnsupportedOperationException()

        if (!nativeAd.canPlayAd()) throw IllegalStateException()

        // Reuses a MediaView that is already the first child of the media slot, or else creates a
        // new one. Either way it is added to the clickable views.
        val mediaContentView = view.mediaView?.getChildAt(0) as? MediaView
            ?: createMediaContentView(view.context)
        val clickableViews = view.clickableViews
        clickableViews.add(mediaContentView)
        nativeAd.registerViewForInteraction(
            view.adChoicesView?.getChildAt(0) as? FrameLayout ?: view,
            mediaContentView,
            view.iconView,
            clickableViews
        )
    }

}
