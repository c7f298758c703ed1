package com.velvovik.mediation

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cleversolutions.ads.AdSize
import com.velvovik.sdk.nativead.CASNativeView
import com.velvovik.sdk.nativead.NativeAdContent

/**
 * A native ad of one network with the assets the SDK's own native banner shows: the network
 * gives its media and AdChoices views and binds its tracking in [trackView].
 */
abstract class MediationNativeAdContent : NativeAdContent() {
    var icon: Drawable? = null
    var iconUri: Uri? = null
    var starRating: Double? = null
    var store: String? = null
    var price: String? = null
    var adLabel: String? = null
    var reviewCount: Double? = null
    var hasMediaContent = false
    var hasVideoContent = false
    var mediaImage: Drawable? = null
    var mediaImageUri: Uri? = null
    var mediaContentAspectRatio = 0f
    var mediaContentHeightRequired = 0

    /**
     * Null means loadAdToView adds no AdChoices frame.
     */
    open fun createAdChoicesContentView(context: Context): View? = null

    /** The network's media view; by default the main image. */
    open fun createMediaContentView(context: Context): View? {
        // Without an image there is no media view, and no media frame is added.
        val image = mediaImage ?: return null
        return ImageView(context).apply { setImageDrawable(image) }
    }

    /** Puts the network's own ad view between [view] and the asset views it holds. */
    fun insertContainer(container: ViewGroup, view: CASNativeView) {
        // Children are copied out first, since a view has only one parent and must leave view
        // before joining container.
        val children = (0 until view.childCount).map { view.getChildAt(it) }
        view.removeAllViews()
        children.forEach { container.addView(it) }
        // container becomes the only child, so the asset view fields still point at the same
        // views, now inside container.
        view.addView(container)
    }

    /** The SDK's native banner for [agent]: the asset views in a column, bound to this ad. */
    fun loadAdToView(agent: MediationBannerAgent, size: AdSize): View? {
        val context = agent.context
        val view = CASNativeView(context)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        view.headlineView = TextView(context).also { column.addView(it) }
        view.bodyView = TextView(context).also { column.addView(it) }
        // A media frame is only added when the ad says it has media and a view is given.
        if (hasMediaContent) createMediaContentView(context)?.let { media ->
            view.mediaView = FrameLayout(context).also { it.addView(media); column.addView(it) }
        }
        // The icon view is only added when a drawable is loaded.
        icon?.let { drawable ->
            view.iconView = ImageView(context).also { it.setImageDrawable(drawable); column.addView(it) }
        }
        view.callToActionView = Button(context).also { column.addView(it) }
        createAdChoicesContentView(context)?.let { choices ->
            view.adChoicesView = FrameLayout(context).also { it.addView(choices); column.addView(it) }
        }
        view.addView(column)
        // Bound last, so the text assets fill views already in place and trackView sees every
        // asset view.
        view.setNativeAd(this)
        return view
    }
}
