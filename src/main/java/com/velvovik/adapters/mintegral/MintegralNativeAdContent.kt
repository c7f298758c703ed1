/*
 * Wraps one Mintegral native Campaign as mediation native content. The constructor copies text,
 * rating, icon, image, video and store details from the campaign. The ad-choices and media views
 * are built from the held campaign, and trackView registers the native view's clickable views with
 * the bid handler. destroy undoes that registration, releases the handler and the media view, and
 * drops the campaign. After that the view factories return null and trackView throws.
 */
package com.velvovik.adapters.mintegral

import android.content.Context
import android.net.Uri
import android.view.View

import com.velvovik.mediation.MediationNativeAdContent
import com.velvovik.sdk.nativead.CASNativeView
import com.mbridge.msdk.foundation.entity.CampaignEx
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.mbridge.msdk.widget.MBAdChoice

internal class MintegralNativeAdContent(
    ad: Campaign,
    private var bidHandler: MBBidNativeHandler?,
    private val listener: OnMBMediaViewListener
) : MediationNativeAdContent() {

    private var campaign: Campaign? = ad
    private var mediaView: MBMediaView? = null
    private var adViews: List<View?>? = null


    init {
        headline = ad.appName
        body = ad.appDesc
        callToAction = ad.adCall
        starRating = ad.rating
        // A null rating count becomes 0.0.
        reviewCount = ad.getNumberRating()?.toDouble() ?: 0.0
        adLabel = null

        icon = ad.iconDrawable
        // The icon URI is set only for a non-blank value other than the literal "null". The image
        // URI check below rejects only null or empty strings.
        if (ad.iconUrl.isUsable()) {
            iconUri = Uri.parse(ad.iconUrl)
        }
        mediaImage = ad.bigDrawable
        if (!ad.imageUrl.isNullOrEmpty()) {
            mediaImageUri = Uri.parse(ad.imageUrl)
        }

        // Only a CampaignEx is checked for a usable encoded video URL. Any other Campaign is
        // treated as having video content.
        this.hasVideoContent = if (ad is CampaignEx)
            ad.videoUrlEncode.isUsable()
        else
            true

        // A store label is set only when the campaign carries a package name.
        if (!ad.packageName.isNullOrEmpty()) {
            store = "Google Play"
        }

        mediaContentHeightRequired = 0
    }

    private fun String?.isUsable(): Boolean {
        // For example, null, "   " and "null" give false, while " x " gives true.
        return this != null && trim().isNotEmpty() && this != "null"
    }

    override fun createAdChoicesContentView(context: Context): View? {
        val campaign = campaign ?: return null
        return MBAdChoice(context).apply {
            setCampaign(campaign)
        }
    }

    override fun createMediaContentView(context: Context): View? {
        val campaign = campaign
        // The media view is created once and reused. Later calls return the same instance, even
        // when they pass a different context.
        if (mediaView == null && campaign != null) {
            val media = MBMediaView(context).apply {
                setVideoSoundOnOff(false)
                setNativeAd(campaign)
                setOnMediaViewListener(listener)
            }

            mediaView = media
        }
        return mediaView
    }

    override fun trackView(view: CASNativeView) {
        // Tracking needs both the campaign and the handler. Once destroy has cleared either one,
        // this throws UnsupportedOperationException.
        val campaign = campaign ?: throw UnsupportedOperationException()
        val handler = bidHandler ?: throw UnsupportedOperationException()

        val adViews = view.clickableViews
        // The clickable views are kept so destroy can unregister the same list.
        this.adViews = adViews
        handler.registerView(view, adViews, campaign)
    }

    override fun destroy() {
        val handler = bidHandler
        // Unregistering happens only if trackView ran. The handler is then released, its listener
        // cleared and the field nulled, so a second destroy skips this block.
        if (handler != null) {
            val adViews = adViews
            val campaign = campaign
            if (adViews != null && campaign != null) {
                handler.unregisterView(null, adViews, campaign)
            }
            handler.bidRelease()
            handler.setAdListener(null)
            bidHandler = null
        }
        mediaView?.destory()
        mediaView = null
        adViews = null
        this.campaign = null
    }
}
