/*
 * Loads and shows a Mintegral rewarded video from the bid token stored in the shared MBridgeIds.
 * requestAd moves loading to the main thread, where a handler is built, given this object as
 * listener and loaded from the token. SDK listener callbacks are then forwarded to the
 * MediationAgent lifecycle calls. The handler is kept until disposeAd, and isAdCached requires it.
 */
package com.velvovik.adapters.mintegral

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

internal class MintegralRewardAgent(private val ids: MBridgeIds) :
    MediationAgent(ids.unitId), RewardVideoListener {

    private var rewardVideoHandler: MBBidRewardVideoHandler? = null

    init {
        // Showing is not allowed without a network connection.
        setShowWithoutNetwork(false)
    }

    override fun disposeAd() {
        super.disposeAd()
        // The listener is detached before the handler is dropped, so later SDK callbacks no longer
        // reach this disposed agent.
        rewardVideoHandler?.setRewardVideoListener(null)
        rewardVideoHandler = null
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && rewardVideoHandler != null
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val handler = MBBidRewardVideoHandler(context, ids.placementId, ids.unitId)
        handler.setRewardVideoListener(this)
        // Mute is applied only when the settings ask for muted ad sounds. Otherwise the SDK
        // default is left as is.
        if(adSettings.mutedAdSounds) {
            handler.playVideoMute(1)
        }
        // The token is read at this point, so the winning bid must already have written it into
        // ids.
        handler.loadFromBid(ids.bidToken)
        // The handler is stored only after loading has started. isAdCached stays false until then.
        rewardVideoHandler = handler
    }

    override fun showAd(activity: Activity) {
        val rewardVideo = rewardVideoHandler
        // Showing needs both a handler and SDK-reported bid readiness. Otherwise the agent reports
        // that the ad is not ready.
        if (rewardVideo != null && rewardVideo.isBidReady) {
            rewardVideo.showFromBid()
        }
        else {
            onAdNotReadyToShow()
        }
    }

    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        // The handler's request id is recorded as the creative identifier.
        setCreativeIdentifier(rewardVideoHandler?.requestId)
        onAdLoaded()
    }

    override fun onVideoLoadFail(ids: MBridgeIds?, error: String?) {
        val adError = MintegralErrorMapper.toBiddingError(error)
        onAdFailedToLoad(adError.message, adError.code)
    }

    override fun onVideoAdClicked(ids: MBridgeIds?) {
        onAdClicked()
    }

    override fun onAdShow(ids: MBridgeIds?) {
        onAdShown()
    }

    override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo) {
        // Completion is reported only for a complete view, and before the close event.
        if(rewardInfo.isCompleteView) {
            onAdCompleted()
        }
        onAdClosed()
    }

    override fun onShowFail(ids: MBridgeIds?, error: String?) {
        onAdFailedToShow(Exception(error))
    }

    /**
     * These SDK callbacks need no forwarding to the agent.
     */
    override fun onLoadSuccess(ids: MBridgeIds?) = Unit
    override fun onVideoComplete(ids: MBridgeIds?) = Unit
    override fun onEndcardShow(ids: MBridgeIds?) = Unit
}
