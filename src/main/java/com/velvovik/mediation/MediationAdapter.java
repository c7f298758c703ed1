package com.velvovik.mediation;

import android.app.Application;
import android.util.Log;

import com.cleversolutions.ads.AdSize;
import com.velvovik.internal.bidding.CrossMediationUnit;
import com.velvovik.mediation.bidding.BiddingUnit;
import com.velvovik.sdk.base.CASEvent;
import com.velvovik.sdk.base.CASHandler;

/**
 * The SDK's link to one ad network: it initializes the network once and makes its agents.
 * States: 0 not initialized, 1 to validate before init, 2 initializing, 3 ready, 4 failed,
 * 5 disabled. A network without a format answers that format's init* with
 * {@link NotImplementedError}.
 */
public abstract class MediationAdapter {

    private final String net;
    private volatile int state = 0;
    private String appID = "";
    private String errorMessage = null;
    private final CASEvent<MediationInitListener> initListeners = new CASEvent<>();

    public MediationAdapter(String net) {
        this.net = net;
    }

    public String getNet() { return net; }

    /** The network's app id from the remote settings; empty until set. */
    public String getAppID() { return appID; }

    /**
     * Null is stored as empty, so getAppID never returns null.
     */
    public void setAppID(String value) { appID = value == null ? "" : value; }

    public com.cleversolutions.ads.AdsSettings getSettings() { return com.cleversolutions.ads.android.CAS.INSTANCE.getSettings(); }

    public String getUserID() { return com.velvovik.internal.services.SdkServices.userId(); }

    public ContextService getContextService() { return com.velvovik.internal.services.SdkServices.getContextService(); }

    public MediationPrivacy getPrivacySettings() { return com.velvovik.internal.services.SdkServices.getPrivacy(); }

    public int getState() { return state; }

    public void setState(int state) { this.state = state; }

    public boolean isInitialized() { return state == 3; }

    /** The init error, or null while the network may still initialize. */
    public String getErrorMessage() { return errorMessage; }

    // region Initialization

    /** Starts the network's initialization once; the listener is told when it ends. */
    public void initialize(MediationInitListener listener) {
        // States 3, 4 and 5 end the call here. The listener is answered at once, on this thread,
        // and initMain is not run again.
        if (state == 3 || state == 4 || state == 5) {
            if (listener != null) listener.onMediationInitialized(this);
            return;
        }
        // Queued before the state 2 check, so a caller that arrives during init is still told when
        // it ends.
        if (listener != null) initListeners.add(listener);
        if (state == 2) return;
        // Set before initMain, so a nested initialize call from the network only queues its
        // listener.
        state = 2;
        try {
            initMain();
        } catch (Throwable e) {
            // A throw from initMain ends init as failed, with the exception text as the error.
            onInitialized(false, e.toString());
        }
    }

    /** The network's own initialization; it ends with {@link #onInitialized(boolean, String)}. */
    protected void initMain() throws Exception {
        onInitialized(true, null);
    }

    public void onInitialized() {
        onInitialized(true, null);
    }

    public void onInitialized(boolean success, String error) {
        if (success) {
            state = 3;
            errorMessage = null;
        } else {
            state = 4;
            // A null error still leaves a message, so getErrorMessage is non-null after a failure.
            errorMessage = error == null ? "Initialization failed" : error;
            warning("Init failed: " + errorMessage);
        }
        // The list is cleared before notifying, so each queued listener is told once. Each call is
        // posted, so it runs after this method returns.
        CASEvent.Node<MediationInitListener> node = initListeners.getRoot();
        initListeners.clear();
        while (node != null) {
            final CASEvent.Node<MediationInitListener> next = node.getNext();
            final MediationInitListener listener = node.getValue();
            CASHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMediationInitialized(MediationAdapter.this);
                }
            });
            node = next;
        }
    }

    /** Checks the network's classes before the first init; a missing one disables the adapter. */
    public void validateBeforeInit() {
        String error = getVerifyError();
        if (error != null && !error.isEmpty()) {
            // State 5 is final. Initialize then answers listeners at once and never calls
            // initMain.
            state = 5;
            errorMessage = error;
        } else {
            // Back to 0, so the next initialize runs initMain.
            state = 0;
        }
    }

    public String getVerifyError() { return null; }

    /** Only the Yandex metrics need a start in a second process; others do nothing. */
    public void initMainFromSecondProcess(Application application) {
    }

    // endregion

    // region Formats

    public MediationBannerAgent initBanner(MediationInfo info, AdSize size) throws Exception {
        throw new kotlin.NotImplementedError();
    }

    public MediationAgent initInterstitial(MediationInfo info) throws Exception {
        throw new kotlin.NotImplementedError();
    }

    public MediationAgent initRewarded(MediationInfo info) throws Exception {
        throw new kotlin.NotImplementedError();
    }

    /** Null when the network has no app-open format. */
    public AppOpenAdAdapter initAppOpenAd(String unitId, Object owner) {
        return null;
    }

    // endregion

    // region Bidding

    /** Bidding support flags by ad type; 0 none. */
    public int supportBidding() { return 0; }

    public BiddingUnit initBidding(int type, MediationInfo info, AdSize size) throws Exception {
        return null;
    }

    public boolean isWaterfallAllowedWithBidding() { return false; }

    public void migrateToMediation(String network, int type, MediationInfo info) throws Exception {
    }

    public void connectToOwnMediation(CrossMediationUnit unit) throws Exception {
    }

    // endregion

    // region Info

    public String getAdapterVersion() { return ""; }

    public String getRequiredVersion() { return ""; }

    public String getVersionAndVerify() { return getAdapterVersion(); }

    public void onDebugModeChanged(boolean enabled) {
    }

    public void onMuteAdSoundsChanged(boolean muted) {
    }

    public void onUserPrivacyChanged(MediationPrivacy privacy) {
    }

    public void log(String message) {
        Log.println(Log.DEBUG, "CAS.AI", "[" + net + "] " + message);
    }

    public void warning(String message) {
        Log.println(Log.WARN, "CAS.AI", "[" + net + "] " + message);
    }

    // endregion
}
