// Stand-in for Mintegral's bidding (see com/mbridge/msdk/out/MBridge.kt): no bid is ever made.
package com.mbridge.msdk.mbbid.out

import android.content.Context

class BannerBidRequestParams(val placementId: String, val unitId: String, val floorPrice: String?,
                             val width: Int, val height: Int)

interface BidListennning {
    fun onFailed(errorMsg: String?)
    fun onSuccessed(bid: BidResponsed?)
}

class BidResponsed(val bidId: String?, val cur: String?, val price: String, val bidToken: String?) {
    fun sendWinNotice(context: Context?) {}
    fun sendLossNotice(context: Context?, code: BidLossCode) {}
}

class BidLossCode private constructor(val code: Int) {
    companion object {
        @JvmStatic fun bidTimeOut() = BidLossCode(2)
        @JvmStatic fun bidPriceNotHighest() = BidLossCode(102)
    }
}

class BidManager(private val placementId: String, private val unitId: String, private val floor: String?) {
    private var listener: BidListennning? = null

    constructor(params: BannerBidRequestParams) : this(params.placementId, params.unitId, params.floorPrice)

    fun setBidListener(listener: BidListennning) {
        this.listener = listener
    }

    /**
     * Always reports failure at once in this stub, unlike Mintegral's BidManager, which asks its
     * server for a bid.
     */
    fun bid() {
        listener?.onFailed("EXCEPTION_RETURN_EMPTY")
    }
}
