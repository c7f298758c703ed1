// Stand-in for the Vungle (Liftoff) ads SDK, which no registry here serves. Only the members the
// velvovik adapter calls; Vungle's ad server cannot be reached, so the SDK is never initialized,
// gives no bidding token, and every load fails with "no fill".
package com.vungle.ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.vungle.ads.internal.ui.view.MediaView

object VungleAds {
    /**
     * Fixed false in this stub, so the SDK never reports itself initialized.
     */
    @JvmStatic fun isInitialized() = false
    @JvmStatic fun getBiddingToken(context: Context): String? = null
    @JvmStatic fun getSdkVersion() = "0"
}

class VungleError(val code: Int, val errorMessage: String) : Exception(errorMessage)

interface BaseAdListener {
    fun onAdLoaded(baseAd: BaseAd)
    fun onAdStart(baseAd: BaseAd)
    fun onAdImpression(baseAd: BaseAd)
    fun onAdEnd(baseAd: BaseAd)
    fun onAdClicked(baseAd: BaseAd)
    fun onAdLeftApplication(baseAd: BaseAd)
    fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError)
    fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError)
}

interface FullscreenAdListener : BaseAdListener

interface RewardedAdListener : FullscreenAdListener {
    fun onAdRewarded(baseAd: BaseAd)
}

interface NativeAdListener : BaseAdListener

abstract class BaseAd(val context: Context, val placementId: String) {
    var adListener: BaseAdListener? = null
    val creativeId: String? = null

    /**
     * Fixed false in this stub, so no ad is ever playable.
     */
    fun canPlayAd() = false

    /**
     * Always fails at once with a no-fill error whatever the markup, where Vungle's ads request
     * one from its server.
     */
    fun load(adMarkup: String?) {
        adListener?.onAdFailedToLoad(this, VungleError(10001, "No fill"))
    }
}

abstract class BaseFullscreenAd(context: Context, placementId: String) : BaseAd(context, placementId) {
    /**
     * Always reports a play failure in this stub, since no ad ever loads.
     */
    fun play() {
        adListener?.onAdFailedToPlay(this, VungleError(10010, "Ad not loaded"))
    }
}

class InterstitialAd(context: Context, placementId: String) : BaseFullscreenAd(context, placementId)

class RewardedAd(context: Context, placementId: String) : BaseFullscreenAd(context, placementId) {
    var userId: String? = null
}

enum class BannerAdSize { BANNER, BANNER_LEADERBOARD, VUNGLE_MREC }

class BannerAd(context: Context, placementId: String, val adSize: BannerAdSize) : BaseAd(context, placementId) {
    fun getBannerView(): View? = null
    fun finishAd() {}
}

class NativeAd(context: Context, placementId: String) : BaseAd(context, placementId) {
    val adTitle = ""
    val adBodyText = ""
    val adCallToActionText = ""
    val adSponsoredText = ""
    val adStarRating: Double? = null
    val appIcon = ""
    var adOptionsPosition = 0

    fun registerViewForInteraction(rootView: FrameLayout, mediaView: MediaView, iconView: ImageView?,
                                   clickableViews: Collection<View>?) {}

    fun unregisterView() {}
}

interface InitializationListener {
    fun onError(vungleError: VungleError)
}
