package com.velvovik.mediation.bidding;

import com.velvovik.internal.services.HttpResponse;

import org.json.JSONObject;

/**
 * The outcome of an auction sent to a unit: type 0 is a win, 102 a loss to a higher bid, 103 a
 * loss to the waterfall. Price is the clearing price, network the winner's or runner-up's.
 */
public abstract class AuctionNotice {
    private final int reason;
    private final double price;
    private final String network;

    public AuctionNotice(int reason, double price, String network) {
        this.reason = reason;
        this.price = price;
        this.network = network;
    }

    public int getReason() { return reason; }

    public double getPrice() { return price; }

    public String getNetwork() { return network; }

    /**
     * Only 0 is a win; both loss codes give false.
     */
    public boolean isWon() { return reason == 0; }

    public abstract void onReceiveHttpResponse(HttpResponse httpResponse);

    /**
     * BiddingUnit.sendNotice calls this with null for units without a notice url.
     */
    public abstract void response(JSONObject json);
}
