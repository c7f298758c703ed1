/*
 * Carries one auction outcome, made of a notice type, a price and a network, to bidding units. It
 * loads the winner through the auction when isWon reports true. HTTP replies and send failures
 * both funnel into response, so a win still reaches loadWinner when sending throws.
 */
package com.velvovik.internal.bidding

import android.util.Log
import androidx.annotation.WorkerThread
import com.velvovik.internal.services.HttpResponse
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.bidding.AuctionNotice
import com.velvovik.mediation.bidding.BiddingUnit
import org.json.JSONObject

class BiddingNotice(
    private val auction: BiddingAuction,
    private val winner: BiddingUnit?,
    noticeType: Int,
    price: Double,
    network: String
) : AuctionNotice(noticeType, price, network) {

    override fun onReceiveHttpResponse(httpResponse: HttpResponse) {
        // When getJsonBody returns null, a JSON object holding the error text and status code is
        // built instead.
        response(
            httpResponse.getJsonBody()
                ?: JSONObject().put("error", "${httpResponse.getError()}")
                    .put("code", httpResponse.getStatusCode())
        )
    }

    override fun response(json: JSONObject?) {
        if (isWon()) {
            winner?.let {
                if (SdkServices.isDebugMode()) {
                    Log.println(
                        Log.VERBOSE, "CAS.AI",
                        "${auction.getName()} [${it.getNetworkInfo().getIdentifier()}] Response Win notice"
                    )
                }
                auction.loadWinner(it)
            }
        }
    }

    fun sendNoticeTo(unit: BiddingUnit) {
        try {
            unit.sendNotice(this)
        } catch (e: Throwable) {
            Log.println(
                Log.WARN, "CAS.AI",
                "${auction.getName()} [${unit.getNetworkInfo().getIdentifier()}] Send notice failed: $e"
            )
            // Calling response with null keeps a failed win notice from stalling the winner's
            // load.
            response(null)
        }
    }


    @WorkerThread
    fun sendLossNotices(units: Array<BiddingUnit>) {
        val log = StringBuilder("Send Loss notice, clearing price ")
            .append(SdkServices.getPriceFormat().format(price))
            .append(":")
        for (unit in units) {
            // The winner and units without a cached ad get no notice; each notified network is
            // added to a single debug log line.
            if (unit == winner || !unit.isAdCached()) continue
            log.append(" ").append(unit.getNetwork())
            sendNoticeTo(unit)
        }

        if (SdkServices.isDebugMode()) {
            Log.println(
                Log.VERBOSE, "CAS.AI",
                "${auction.getName()}: $log"
            )
        }
    }
}
