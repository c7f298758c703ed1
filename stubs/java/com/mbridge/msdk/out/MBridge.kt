// Stand-in for the Mintegral (MBridge) ads SDK, which no registry here serves. Only the members the
// velvovik adapter calls; Mintegral's ad server cannot be reached, so every bid and load answers
// that no ad is available.
package com.mbridge.msdk.out

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout

internal const val NO_FILL = "EXCEPTION_RETURN_EMPTY"

class MBridgeIds(val placementId: String, val unitId: String, var bidToken: String = "")

class BannerSize(val type: Int, val width: Int, val height: Int)

class RewardInfo(val isCompleteView: Boolean)

class Frame

open class Campaign {
    open val appName: String? = null
    open val appDesc: String? = null
    open val adCall: String? = null
    open val rating: Double = 0.0
    open val iconDrawable: Drawable? = null
    open val iconUrl: String? = null
    open val bigDrawable: Drawable? = null
    open val imageUrl: String? = null
    open val packageName: String? = null
    open fun getNumberRating(): Int? = null
}

interface BannerAdListener {
    fun onLoadFailed(ids: MBridgeIds?, msg: String?)
    fun onLoadSuccessed(ids: MBridgeIds?)
    fun onLogImpression(ids: MBridgeIds?)
    fun onClick(ids: MBridgeIds?)
    fun onLeaveApp(ids: MBridgeIds?)
    fun showFullScreen(ids: MBridgeIds?)
    fun closeFullScreen(ids: MBridgeIds?)
    fun onCloseBanner(ids: MBridgeIds?)
}

class MBBannerView(context: Context) : FrameLayout(context) {
    private var listener: BannerAdListener? = null
    val requestId: String? = null

    fun init(size: BannerSize, placementId: String, unitId: String) {}
    fun setRefreshTime(seconds: Int) {}
    fun setAllowShowCloseBtn(allow: Boolean) {}
    fun setBannerAdListener(listener: BannerAdListener?) {
        this.listener = listener
    }

    /**
     * Always reports failure with null ids in this stub, where Mintegral's banner loads the bid's
     * ad.
     */
    fun loadFromBid(token: String) {
        listener?.onLoadFailed(null, NO_FILL)
    }

    fun release() {}
}

interface RewardVideoListener {
    fun onLoadSuccess(ids: MBridgeIds?)
    fun onVideoLoadSuccess(ids: MBridgeIds?)
    fun onVideoLoadFail(ids: MBridgeIds?, error: String?)
    fun onAdShow(ids: MBridgeIds?)
    fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo)
    fun onShowFail(ids: MBridgeIds?, error: String?)
    fun onVideoAdClicked(ids: MBridgeIds?)
    fun onVideoComplete(ids: MBridgeIds?)
    fun onEndcardShow(ids: MBridgeIds?)
}

class MBBidRewardVideoHandler(context: Context, placementId: String, unitId: String) {
    private var listener: RewardVideoListener? = null
    val requestId: String? = null
    /**
     * Fixed false here, so no video ever counts as ready, and showFromBid shows nothing.
     */
    val isBidReady = false

    fun setRewardVideoListener(listener: RewardVideoListener?) {
        this.listener = listener
    }

    fun playVideoMute(mute: Int) {}

    /**
     * Always reports a video load failure in this stub instead of loading the bid's ad as
     * Mintegral does.
     */
    fun loadFromBid(token: String) {
        listener?.onVideoLoadFail(null, NO_FILL)
    }

    fun showFromBid() {}
}

interface OnMBMediaViewListener {
    fun onEnterFullscreen()
    fun onExitFullscreen()
    fun onStartRedirection(campaign: Campaign?, url: String?)
    fun onFinishRedirection(campaign: Campaign?, url: String?)
    fun onRedirectionFailed(campaign: Campaign?, url: String?)
    fun onVideoAdClicked(campaign: Campaign?)
    fun onVideoStart()
}

interface NativeListener {
    interface NativeAdListener {
        fun onAdLoaded(campaigns: MutableList<Campaign>?, template: Int)
        fun onAdLoadError(message: String?)
        fun onAdClick(campaign: Campaign?)
        fun onAdFramesLoaded(frames: MutableList<Frame>?)
        fun onLoggingImpression(adSourceType: Int)
    }
}

class MBBidNativeHandler(properties: Map<String, Any>, context: Context) {
    private var listener: NativeListener.NativeAdListener? = null

    fun setAdListener(listener: NativeListener.NativeAdListener?) {
        this.listener = listener
    }

    /**
     * Always reports a load error in this stub, while Mintegral's handler loads native campaigns.
     */
    fun bidLoad(token: String) {
        listener?.onAdLoadError(NO_FILL)
    }

    fun registerView(view: View, views: List<View>, campaign: Campaign) {}
    fun unregisterView(view: View?, views: List<View?>, campaign: Campaign) {}
    fun bidRelease() {}

    companion object {
        @JvmStatic
        fun getNativeProperties(placementId: String, unitId: String): MutableMap<String, Any> =
            hashMapOf("placement_id" to placementId, "unit_id" to unitId)
    }
}
