/*
 * Runs a Mintegral header bid for one ad unit and, when the bid is usable, builds the mediation
 * agent that loads the ad from the returned token. bid() starts a BidManager request with this
 * object as listener. The SDK callbacks are re-posted through CASHandler, where processBidResponse
 * either reports failure or stores the price, the token in the shared MBridgeIds and the raw
 * response. sendNotice later reports a win or loss through that stored response, using the
 * application context captured in bid().
 */
package com.velvovik.adapters.mintegral

import android.content.Context
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.AuctionNotice
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CASHandler
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds
import org.json.JSONObject

internal class MintegralBiddingUnit(
    adType: Int,
    data: MediationInfo,
    mbIds: MBridgeIds,
    private val mbSize: BannerSize?
) : BiddingUnit(adType, data, mbIds.unitId), BidListennning {

    /**
     * This is the same MBridgeIds object handed to every agent in initAgent, so the token written
     * in processBidResponse is the one the agents load from.
     */
    private val bidIds: MBridgeIds = mbIds
    private var bidResponse: BidResponsed? = null
    /**
     * Set by each bid and cleared once a win or expired-loss notice is handled, so a repeated win
     * notice gets a warning instead of a second report.
     */
    private var noticePending = false
    private var context: Context? = null

    override fun bid(request: BidRequest) {
        // Clears the previous bid's token so an agent does not load it while this request runs.
        bidIds.bidToken = ""
        noticePending = true
        context = request.context.applicationContext
        // A floor of zero or less is sent as null, meaning no floor.
        val floor = if (request.floor > 0.0) request.floorStr else null
        // A banner size selects banner request params. Other formats, and banners without a size,
        // use the plain constructor.
        val bidManager = if (mbSize != null) BidManager(
            BannerBidRequestParams(
                bidIds.placementId,
                bidIds.unitId,
                floor,
                mbSize.width,
                mbSize.height
            )
        )
        else BidManager(bidIds.placementId, bidIds.unitId, floor)
        bidManager.setBidListener(this)
        bidManager.bid()
    }

    override fun disposeAd() {
        super.disposeAd()
        bidResponse = null
    }

    override fun isAdCached(): Boolean {
        // The ad counts as cached only while a bid response is kept. disposeAd clears it.
        return super.isAdCached() && bidResponse != null
    }

    override fun initAgent(): MediationAgent {
        // 1 - banner, 2 - interstitial, 4 - rewarded
        return when (type) {
            1 -> {
                // Without a banner size, the banner type is served through the native banner
                // agent.
                if(mbSize != null) MintegralBannerAgent(bidIds, mbSize)
                else MintegralNativeBannerAgent(bidIds)
            }
            2 -> MintegralInterstitialAgent(bidIds)
            4 -> MintegralRewardAgent(bidIds)
            else -> throw NotImplementedError()
        }
    }

    override fun sendNotice(notice: AuctionNotice) {
        if (notice.isWon) {
            val response = when {
                // A repeated win notice is answered with a warning object rather than another win
                // report.
                noticePending.not() -> JSONObject().put("warning", "Notice already send")
                else -> {
                    noticePending = false
                    val bid = bidResponse
                    if (bid != null) {
                        bid.sendWinNotice(context)
                        // A null response tells the caller the win was reported without error.
                        null
                    } else JSONObject().put("error", "Bid is null")
                }
            }
            notice.response(response)
        } else if (isExpired()) {
            noticePending = false
            // Reason 2 is reported to the network as a timeout
            val lossReason = if (notice.reason == 2)
                BidLossCode.bidTimeOut() else BidLossCode.bidPriceNotHighest()
            bidResponse?.sendLossNotice(context, lossReason)
            // Drops the stored response, so isAdCached turns false.
            disposeAd()
        }
    }


    override fun onSuccessed(bid: BidResponsed?) {
        // A success callback carrying a null bid is treated as a failure with this message.
        postBidResult(bid, "Loaded empty bid")
    }

    override fun onFailed(errorMsg: String?) {
        postBidResult(null, errorMsg)
    }

    private fun postBidResult(bid: BidResponsed?, error: String?) {
        // Both SDK callbacks go through CASHandler before any state of this unit is changed.
        CASHandler.post {
            processBidResponse(bid, error)
        }
    }

    private fun processBidResponse(bid: BidResponsed?, error: String?) {
        if (bid == null) {
            return onBidRequestFailed(
                MintegralErrorMapper.toBiddingError(error)
            )
        }

        // The price arrives as text. For example, "1.25" becomes 1.25, while "" or "abc" gives
        // null, and the bid is refused with a loss notice.
        val price = bid.price.toDoubleOrNull()
        if (price == null) {
            bid.sendLossNotice(context, BidLossCode.bidPriceNotHighest())
            return onBidRequestFailed("Price is empty or not Double: ${bid.price}")
        }

        val adm = bid.bidToken
        if (adm == null) {
            bid.sendLossNotice(context, BidLossCode.bidPriceNotHighest())
            return onBidRequestFailed("AdMarkup is empty with price: $price")
        }
        // Written into the shared ids so agents created by initAgent load exactly this bid.
        bidIds.bidToken = adm

        // The SDK's bid token doubles as the ad markup of the mediation response.
        val response = BidResponse(bidId = bid.bidId, cur = bid.cur, price = price, adm = adm)
        setBid(response)
        bidResponse = bid
        setExpiredDelay()
        onRequestSuccess()
    }

}
