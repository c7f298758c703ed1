package com.velvovik.sdk.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Layout of a native banner: the app places the asset views, a network binds its ad to them.
 * An ad that arrives before the view is shown waits in [pendingAd].
 */
open class CASNativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The app fills these slots; any may stay null and is then skipped.
     */
    var headlineView: TextView? = null
    var bodyView: TextView? = null
    var callToActionView: Button? = null
    var advertiserView: TextView? = null
    var storeView: TextView? = null
    var priceView: TextView? = null
    var reviewCountView: TextView? = null
    var starRatingView: View? = null
    var iconView: ImageView? = null
    var mediaView: ViewGroup? = null
    var adChoicesView: ViewGroup? = null
    var adLabelView: TextView? = null

    /** A native ad waiting to be bound, held weakly so a dropped ad is not kept alive. */
    var pendingAd: WeakReference<NativeAdContent>? = null

    /** The views a tap on which counts as an ad click; a fresh list on every read. */
    val clickableViews: MutableList<View>
        get() = listOfNotNull<View>(
            headlineView, bodyView, callToActionView, advertiserView, iconView, mediaView
        ).toMutableList()

    /** Fills the text assets and hands the view to the network for tracking. */
    fun setNativeAd(ad: NativeAdContent) {
        bind(headlineView, ad.headline)
        bind(bodyView, ad.body)
        bind(callToActionView, ad.callToAction)
        bind(advertiserView, ad.advertiser)
        // trackView comes last, so the network sees the views already filled.
        ad.trackView(this)
    }

    private fun bind(view: TextView?, text: String?) {
        // A slot the app left null is skipped, so not every asset view is needed.
        if (view == null) return
        // A missing asset hides its view, so text of an earlier ad is not left showing.
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }
}
