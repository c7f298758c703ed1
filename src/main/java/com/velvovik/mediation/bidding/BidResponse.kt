package com.velvovik.mediation.bidding

import org.json.JSONObject

/** A bid: its price (CPM), the ad markup and the notice urls the network sent. */
class BidResponse(val body: JSONObject?, val price: Double) {

    /**
     * A price alone: adMarkup, winUrl and lossUrl then all read "".
     */
    constructor(price: Double) : this(null, price)

    /** A bid a network SDK made itself: its id, currency, price and ad markup. */
    constructor(bidId: String?, cur: String?, price: Double, adm: String) :
        this(JSONObject().put("id", bidId).put("cur", cur).put("price", price).put("adm", adm), price)

    /**
     * optString gives "" for a missing key, so these never return null.
     */
    val adMarkup: String get() = body?.optString("adm") ?: ""

    val winUrl: String get() = body?.optString("nurl") ?: ""

    val lossUrl: String get() = body?.optString("lurl") ?: ""
}
