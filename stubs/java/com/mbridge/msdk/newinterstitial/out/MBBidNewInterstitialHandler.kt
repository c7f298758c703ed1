// Stand-in for Mintegral's interstitial (see com/mbridge/msdk/out/MBridge.kt).
package com.mbridge.msdk.newinterstitial.out

import android.content.Context
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

interface NewInterstitialListener {
    fun onLoadCampaignSuccess(ids: MBridgeIds?)
    fun onResourceLoadSuccess(ids: MBridgeIds?)
    fun onResourceLoadFail(ids: MBridgeIds?, error: String?)
    fun onAdShow(ids: MBridgeIds?)
    fun onAdClose(ids: MBridgeIds?, info: RewardInfo?)
    fun onShowFail(ids: MBridgeIds?, error: String?)
    fun onAdClicked(ids: MBridgeIds?)
    fun onVideoComplete(ids: MBridgeIds?)
    fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?)
    fun onEndcardShow(ids: MBridgeIds?)
}

class MBBidNewInterstitialHandler(context: Context, placementId: String, unitId: String) {
    private var listener: NewInterstitialListener? = null
    val requestId: String? = null
    val isBidReady = false

    fun setInterstitialVideoListener(listener: NewInterstitialListener?) {
        this.listener = listener
    }

    fun playVideoMute(mute: Int) {}

    /**
     * Always reports a resource load failure with null ids in this stub, where Mintegral's handler
     * loads the bid's ad.
     */
    fun loadFromBid(token: String) {
        listener?.onResourceLoadFail(null, "EXCEPTION_RETURN_EMPTY")
    }

    fun showFromBid() {}
}
