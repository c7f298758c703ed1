package com.velvovik.mediation.bidding;

/** A failed bid: the network's code and message. */
public class BiddingError {
    private final int code;
    private final String message;

    public BiddingError(int code, String message) {
        this.code = code;
        // Null becomes "", so toString never prints "null" as the message.
        this.message = message == null ? "" : message;
    }

    /** The cause, when the network gives one, is added to the message. */
    public BiddingError(int code, String message, Throwable cause) {
        // The cause is appended through its toString, e.g. "No fill java.io.IOException: reset".
        this(code, cause == null ? message : message + " " + cause);
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return "Code " + code + ": " + message; }
}
