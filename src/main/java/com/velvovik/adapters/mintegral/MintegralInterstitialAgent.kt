/*
 * Loads and shows a Mintegral bidding interstitial. requestAd switches to the main thread, where a
 * handler is created, given this agent as listener, optionally muted, and loaded from the bid
 * token. The ad counts as loaded only on resource load success, not on campaign load. showAd shows
 * only when the handler reports the bid ready. Disposal detaches the listener and drops the
 * handler.
 */
package com.velvovik.adapters.mintegral

import android.app.Activity

import com.velvovik.mediation.MediationAgent
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

internal class MintegralInterstitialAgent(
    private val ids: MBridgeIds
) : MediationAgent(ids.unitId), NewInterstitialListener {

    private var handler: MBBidNewInterstitialHandler? = null

    /**
     * The base cache state is not enough on its own. Once disposeAd clears the handler, the agent
     * never reports a cached ad.
     */
    override fun isAdCached(): Boolean = super.isAdCached() && handler != null

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val handler = MBBidNewInterstitialHandler(
            context,
            ids.placementId,
            ids.unitId
        )
        handler.setInterstitialVideoListener(this)
        // Mute is applied only when the ad settings ask for muted sounds. The argument 1 is passed
        // to the SDK as is.
        if (adSettings.mutedAdSounds) {
            handler.playVideoMute(1)
        }
        handler.loadFromBid(ids.bidToken)
        this.handler = handler
    }

    override fun onLoadCampaignSuccess(p0: MBridgeIds?) {
    }

    override fun onResourceLoadSuccess(p0: MBridgeIds?) {
        // The creative identifier comes from the handler's request id, or null if the handler is
        // gone.
        creativeIdentifier = handler?.requestId
        onAdLoaded()
    }

    override fun onResourceLoadFail(p0: MBridgeIds?, p1: String?) {
        val error = MintegralErrorMapper.toBiddingError(p1)
        onAdFailedToLoad(error.message, error.code)
    }

    override fun onAdShow(p0: MBridgeIds?) {
        onAdShown()
    }

    override fun onAdClose(p0: MBridgeIds?, p1: RewardInfo?) {
        onAdClosed()
    }

    override fun onShowFail(p0: MBridgeIds?, p1: String?) {
        // The SDK's failure message is wrapped in an Exception. A null message gives an exception
        // with no message.
        onAdFailedToShow(Exception(p1))
    }

    override fun onVideoComplete(p0: MBridgeIds?) {
    }

    override fun onAdCloseWithNIReward(p0: MBridgeIds?, p1: RewardInfo?) {
    }

    override fun onAdClicked(p0: MBridgeIds?) {
        onAdClicked()
    }

    override fun onEndcardShow(p0: MBridgeIds?) {
    }

    override fun showAd(activity: Activity) {
        val handler = handler
        // Reading the field once into a local means the null check and the show both use the same
        // handler.
        if (handler != null && handler.isBidReady) {
            handler.showFromBid()
        } else {
            onAdNotReadyToShow()
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        // The listener is detached before the reference is dropped, so later SDK callbacks do not
        // reach a disposed agent.
        handler?.setInterstitialVideoListener(null)
        handler = null
    }
}
