package com.velvovik.mediation.bidding;

import org.json.JSONObject;

/** A bid: its price (CPM), the ad markup and the notice urls the network sent. */
public class BidResponse {
    private final JSONObject body;
    private final double price;

    public BidResponse(JSONObject body, double price) {
        this.body = body;
        this.price = price;
    }

    public BidResponse(double price) {
        this(null, price);
    }

    public JSONObject getBody() { return body; }

    public double getPrice() { return price; }

    public String getAdMarkup() { return body == null ? "" : body.optString("adm"); }

    public String getWinUrl() { return body == null ? "" : body.optString("nurl"); }

    public String getLossUrl() { return body == null ? "" : body.optString("lurl"); }
}
