/*
 * Runs a bid for one Pangle placement by creating an agent for the format, loading an ad, and
 * turning the price in the ad's media extra info into a BidResponse. bid picks the agent from type
 * and hands it to the base unit before beginRequest, so onLoaded later receives it as this.agent,
 * and initAgent just returns that same agent. sendNotice reports the auction outcome back to the
 * loaded ad through PAGClientBidding.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.AuctionNotice
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.bidding.BiddingUnit
import org.json.JSONObject
import java.util.Locale

class PangleBiddingUnit(type: Int, data: MediationInfo, slotId: String)
    : BiddingUnit(type, data, slotId) {

    /**
     * Counts as cached only when the base unit and the agent both report a cache; a null agent
     * counts as not cached.
     */
    override fun isAdCached() = super.isAdCached() && agent?.isAdCached == true

    private val isBiddingBanner = (type and 8) == 8

    override fun bid(request: BidRequest) {
        val agent = when (type) {
            1 -> {
                if (isBiddingBanner)
                    PangleNativeBannerAgent(placementId)
                else PangleBannerAgent(placementId)
            }
            2 -> PangleInterstitialAgent(placementId)
            4 -> PangleRewardedAgent(placementId)
            else -> return onBidRequestFailed("Not supported format")
        }
        initAgentOnBidRequest(agent)
        setSelfLoadListenerFor(agent)
        agent.beginRequest()
    }

    override fun initAgent(): MediationAgent {
        return agent!!
    }

    override fun onLoaded(agent: MediationAgent) {
        // Ignores callbacks from an agent that is no longer the current one, such as an earlier
        // request.
        if (this.agent != agent) return
        val ad = (agent as? PangleAdHolder)?.ad
        if (ad == null) {
            agent.onAdFailedToLoad("Ad id null", 0)
            return
        }
        val extra = ad.mediaExtraInfo
        // An ad without media extra info carries no price, so the load fails instead of bidding.
        if (extra.isNullOrEmpty()) {
            agent.onAdFailedToLoad("Not bidding placement", 6)
            return
        }
        // A missing or non-numeric price becomes a bid of 0.0.
        setBid(BidResponse((extra.get("price") as? Number)?.toDouble() ?: 0.0))
        super.onLoaded(agent)
    }

    override fun sendNotice(notice: AuctionNotice) {
        val agent = agent
        val bidClient = (agent as? PangleAdHolder)?.ad as? PAGClientBidding
        if (bidClient == null) {
            notice.response(JSONObject().put("error", "Bid client is null"))
            return
        }

        if (notice.isWon) {
            bidClient.win(notice.price)
            notice.response(null)
            return
        }
        // Reasons other than 2, 100, 102 and 103 are sent as 1, and 103 is sent as 102.
        val reason =  when(notice.reason) {
            2 -> "2"
            100 -> "100"
            102, 103 -> "102"
            else -> "1"
        }
        // Known network names map to short tags. Any other name is lowercased with an English
        // locale, so the result does not depend on the device locale.
        val network = when (notice.network) {
            "AdMob" -> "admob"
            "AppLovin" -> "applovin"
            "MAX" -> "applovin"
            "IronSource" -> "is"
            "Facebook" -> "fan"
            else -> notice.network.lowercase(Locale.ENGLISH)
        }
        bidClient.loss(notice.price, reason, network)
        // A lost auction releases the ad, while a win keeps it for showing.
        disposeAd()
    }
}
