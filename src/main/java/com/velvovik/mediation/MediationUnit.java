package com.velvovik.mediation;

import com.velvovik.internal.mediation.MediationContainer;

/**
 * One entry of a waterfall or auction: a network placement with its price and load state.
 * Status codes: 0 done (loaded or idle), 1 not created yet, 2 requesting, 3 failed, 4 timed out,
 * 5 no adapter, 6 format not supported or create failed, 7 banned, 8 needs a new request.
 */
public abstract class MediationUnit {

    /** Penalty (ms) of a failed or timed-out request before the unit is requested again. */
    public static final int FAILURE_PENALTY = 10000;

    private final String placementId;
    private MediationInfo networkInfo;
    private MediationContainer manager;
    /**
     * volatile, so a status set by a callback on one thread is seen by the manager on another.
     */
    private volatile int statusCode = 0;
    private String error = "";
    /** Earliest time (ms) a new request is allowed after a failure. */
    private long penaltyUntil = 0L;
    private boolean impressionPending = false;

    public MediationUnit(String placementId, MediationInfo networkInfo) {
        this.placementId = placementId;
        this.networkInfo = networkInfo;
    }

    public String getPlacementId() { return placementId; }

    public String getUserID() { return com.velvovik.internal.services.SdkServices.userId(); }

    public ContextService getContextService() { return com.velvovik.internal.services.SdkServices.getContextService(); }

    public MediationPrivacy getPrivacySettings() { return com.velvovik.internal.services.SdkServices.getPrivacy(); }

    public MediationInfo getNetworkInfo() { return networkInfo; }

    public void setNetworkInfo(MediationInfo info) { networkInfo = info; }

    public String getNetwork() { return networkInfo.getNet(); }

    public MediationContainer getManager() { return manager; }

    public void setManager(MediationContainer manager) { this.manager = manager; }

    public int getStatusCode() { return statusCode; }

    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }

    public String getError() { return error; }

    /**
     * Null becomes "", so getError never returns null.
     */
    public void setError(String error) { this.error = error == null ? "" : error; }

    public abstract double getCpm();

    public abstract boolean isAdCached();

    /** A unit waits out its penalty after a failure; banned and unsupported units never request. */
    public boolean isRequestAllowed() {
        // Codes 5, 6 and 7 block requests until another status is set; no penalty time lifts them.
        if (statusCode == 5 || statusCode == 6 || statusCode == 7) return false;
        // penaltyUntil 0 always passes. Example: a failure at t=1000 with 10000 ms allows requests
        // from t=11000.
        return System.currentTimeMillis() >= penaltyUntil;
    }

    /** Marks the request begun and hands it to {@link #onRequest()}. */
    public void beginRequest() {
        // Status goes to 2 before onRequest, so a failure reported inside it, as the default does,
        // is not overwritten.
        statusCode = 2;
        error = "";
        onRequest();
    }

    /** The request itself; a plain unit has nothing to request. */
    protected void onRequest() {
        // Delay 0 sets no penalty, so the unit may be requested again at once.
        onRequestFailed("Not supported", 0, 0);
    }

    public void onRequestSuccess() {
        statusCode = 0;
        error = "";
        penaltyUntil = 0L;
    }

    /** A failed request: the message, the error code and the penalty in ms before the next try. */
    public void onRequestFailed(String message, int errorCode, int delayMillis) {
        statusCode = 3;
        setError(message);
        // A delay of 0 or below clears any earlier penalty.
        penaltyUntil = delayMillis > 0 ? System.currentTimeMillis() + delayMillis : 0L;
    }

    /** Called by the timeout job while the request still runs. */
    public void onRequestTimeout() {
        // A timeout that fires after success or failure changes nothing.
        if (statusCode != 2) return;
        statusCode = 4;
        error = "Timeout";
        // 10000 ms, so the unit waits 10 s before its next request.
        penaltyUntil = System.currentTimeMillis() + FAILURE_PENALTY;
    }

    /** Returns whether an impression was pending and clears it. */
    public boolean getAndSetImpressionPending() {
        // Read then cleared, so one pending impression is reported once.
        boolean value = impressionPending;
        impressionPending = false;
        return value;
    }

    public void setImpressionPending(boolean value) { impressionPending = value; }

    @Override
    public String toString() {
        return networkInfo.getIdentifier();
    }
}
