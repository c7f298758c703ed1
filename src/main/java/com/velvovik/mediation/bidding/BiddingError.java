package com.velvovik.mediation.bidding;

/** A failed bid: the network's code and message. */
public class BiddingError {
    private final int code;
    private final String message;

    public BiddingError(int code, String message) {
        this.code = code;
        this.message = message == null ? "" : message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return "Code " + code + ": " + message; }
}
