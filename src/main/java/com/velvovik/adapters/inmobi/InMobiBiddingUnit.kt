/*
 * Runs an InMobi bid by creating a banner or interstitial agent for the placement and preloading
 * it on the main thread. It then turns the preload's fetch result into a bid response or a bid
 * failure. The agent created here is kept by the base class and returned unchanged by initAgent,
 * so the preloaded instance is the one that later loads. Agent callbacks come back through
 * onAgentLoaded and onAgentFailed. Both ignore any agent other than the current one and post
 * delivery through CASHandler.post.
 */
package com.velvovik.adapters.inmobi

import android.content.Context
import androidx.annotation.MainThread
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.bidding.BiddingError
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CASHandler
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import org.json.JSONException

internal class InMobiBiddingUnit(
    adType: Int,
    data: MediationInfo,
    private val placementId: Long
) : BiddingUnit(adType, data, placementId.toString()) {

    /**
     * Each new agent gets this unit, so its fetch callbacks reach onAgentLoaded and onAgentFailed.
     */
    override fun bid(request: BidRequest) {
        // Ad type 1 is a banner, any other type uses the interstitial agent
        initAgentOnBidRequest(
            if (type == 1) InMobiBannerAgent(placementId, this)
            else InMobiInterstitialAgent(placementId, this)
        )
        val context = request.context
        // preload is declared @MainThread, so it is scheduled through CASHandler.main with the
        // request's context.
        CASHandler.main { preloadAgent(context) }
    }

    override fun initAgent(): MediationAgent {
        // Precondition: bid must have run first. A null agent makes the !! throw.
        return agent!!
    }

    private fun preloadAgent(context: Context) {
        // Any throwable from the cast or the preload, including JSONException, becomes a bid
        // failure carrying the exception text.
        try {
            (agent as BiddingAgent).preload(context, this)
        } catch (ex: Throwable) {
            CASHandler.post { failBid(ex) }
        }
    }

    private fun failBid(exception: Throwable) {
        onBidRequestFailed(exception.toString())
    }

    private fun deliverBidResult(info: AdMetaInfo?, status: InMobiAdRequestStatus) {
        if (info != null) {
            // The demand source comes from the "adSourceName" field in bidInfo and falls back to
            // "InMobi" when that field is missing.
            setDemandSource(info.bidInfo.optString("adSourceName", "InMobi"))
            setBid(BidResponse(info.bid))
            setExpiredDelay()
            onRequestSuccess()
        } else {
            onBidRequestFailed(
                BiddingError(
                    AdLoadedCallbacks.getErrorCode(status),
                    status.message ?: "",
                    null
                )
            )
        }
    }

    fun onAgentLoaded(agent: MediationAgent, info: AdMetaInfo) {
        // The identity check drops late callbacks from an agent that a newer bid has replaced.
        if (agent != this.agent) return
        // The NO_ERROR status only fills the shared signature, because deliverBidResult ignores
        // the status whenever info is present.
        postBidResult(info, InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_ERROR))
    }

    fun onAgentFailed(agent: MediationAgent, status: InMobiAdRequestStatus) {
        if (agent != this.agent) return
        postBidResult(null, status)
    }

    private fun postBidResult(info: AdMetaInfo?, status: InMobiAdRequestStatus) {
        CASHandler.post { deliverBidResult(info, status) }
    }

    interface BiddingAgent {
        @MainThread
        @Throws(JSONException::class)
        fun preload(context: Context, bidding: InMobiBiddingUnit)
    }
}
