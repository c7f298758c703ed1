package com.velvovik.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cleversolutions.ads.AdType;
import com.velvovik.internal.content.BaseAdContent;
import com.velvovik.internal.mediation.AgentLoadListener;
import com.velvovik.internal.mediation.MediationContainer;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.sdk.base.CASHandler;

/**
 * A loaded (or loading) ad of one network. A network adapter extends it with {@link #requestAd()}
 * and {@link #showAd(Activity)} and reports back through the on* calls; the agent passes the
 * load outcome to its {@link AgentLoadListener} and the show events to its content listener.
 */
public abstract class MediationAgent extends MediationUnit {

    private double cpm = 0.0;
    private int priceAccuracy = 0;
    private int errorCode = 0;
    private boolean waitForPayments = false;
    private boolean showWithoutNetwork = false;
    private String creativeIdentifier = null;
    private boolean adLoaded = false;
    private AgentLoadListener loadListener;
    private BaseAdContent contentListener;

    public MediationAgent() {
        this("");
    }

    public MediationAgent(String placementId) {
        super(placementId, null);
        // Status 1 until initManager links the agent and sets it to 0.
        setStatusCode(1);
    }

    /** Links the agent to its waterfall or auction with the price and placement it stands for. */
    public void initManager(MediationContainer manager, double cpm, MediationInfo info) {
        setManager(manager);
        this.cpm = cpm;
        setNetworkInfo(info);
        setStatusCode(0);
    }

    // region Properties

    @Override
    public double getCpm() { return cpm; }

    public void setCpm(double cpm) { this.cpm = cpm; }

    /** 0 floor price, 1 bid price, 2 undisclosed. */
    public int getPriceAccuracy() { return priceAccuracy; }

    public void setPriceAccuracy(int value) { priceAccuracy = value; }

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int code) { errorCode = code; }

    /** The network reports revenue later through {@link #onAdRevenuePaid()}. */
    public boolean getWaitForPayments() { return waitForPayments; }

    public boolean isWaitForPayments() { return waitForPayments; }

    public void setWaitForPayments(boolean value) { waitForPayments = value; }

    public boolean isShowWithoutNetwork() { return showWithoutNetwork; }

    public void setShowWithoutNetwork(boolean value) { showWithoutNetwork = value; }

    public String getCreativeIdentifier() { return creativeIdentifier; }

    public void setCreativeIdentifier(String value) { creativeIdentifier = value; }

    public String getIdentifier() {
        MediationInfo info = getNetworkInfo();
        // Without network info, the placement id serves as the identifier.
        return info == null ? getPlacementId() : info.getIdentifier();
    }

    @Override
    public String getNetwork() {
        MediationInfo info = getNetworkInfo();
        return info == null ? "" : info.getNet();
    }

    public AdType getAdType() {
        MediationContainer manager = getManager();
        return manager == null ? AdType.None : manager.getAdType();
    }

    public Context getContext() {
        MediationContainer manager = getManager();
        Context context = manager == null ? null : manager.getContext();
        // Falls back to the context service, which gives the activity or else the application.
        return context != null ? context : SdkServices.getContextService().getContext();
    }

    public com.cleversolutions.ads.AdsSettings getAdSettings() { return com.cleversolutions.ads.android.CAS.INSTANCE.getSettings(); }

    public AgentLoadListener getLoadListener() { return loadListener; }

    public void setLoadListener(AgentLoadListener listener) { loadListener = listener; }

    public BaseAdContent getContentListener() { return contentListener; }

    public void setContentListener(BaseAdContent listener) { contentListener = listener; }

    // endregion

    // region Request

    /** Loaded by the network and not yet requested again. */
    @Override
    public boolean isAdCached() {
        // Both must hold. A status other than 0 hides an ad the network has loaded.
        return adLoaded && getStatusCode() == 0;
    }

    @Override
    protected void onRequest() {
        // Cleared first, so the code and loaded flag of an earlier attempt don't carry into this
        // one.
        errorCode = 0;
        adLoaded = false;
        // Networks are asked on the main thread. Any throw there becomes a load failure with code
        // 0 and a 360000 ms (6 minute) penalty.
        CASHandler.main(new Runnable() {
            @Override
            public void run() {
                try {
                    onRequestMainThread();
                } catch (Throwable e) {
                    onAdFailedToLoad(e.toString(), 0, 360000);
                }
            }
        });
    }

    /** Runs on the main thread; networks that need another thread override it. */
    public void onRequestMainThread() throws Exception {
        requestAd();
    }

    public abstract void requestAd() throws Exception;

    /** Hands the request to {@link #onRequestMainThread()} on the main thread. */
    public void requestMainThread() {
        // Same path as onRequest, but errorCode and adLoaded keep their values.
        CASHandler.main(new Runnable() {
            @Override
            public void run() {
                try {
                    onRequestMainThread();
                } catch (Throwable e) {
                    onAdFailedToLoad(e.toString(), 0, 360000);
                }
            }
        });
    }

    /** Frees a network object on the main thread through {@link #onDestroyMainThread(Object)}. */
    public void destroyMainThread(final Object target) {
        // A null target posts nothing to the main thread.
        if (target == null) return;
        CASHandler.main(new Runnable() {
            @Override
            public void run() {
                try {
                    onDestroyMainThread(target);
                } catch (Throwable e) {
                    // A destroy failure is only logged. It never reaches the load or show
                    // listeners.
                    warning("Destroy failed: " + e);
                }
            }
        });
    }

    /** A view leaves its parent; networks free their own objects on top. */
    public void onDestroyMainThread(Object target) throws Exception {
        // Only a View is detached here; other objects are left to the overriding network.
        if (target instanceof android.view.View) com.velvovik.internal.MediationUtilsKt.detach((android.view.View) target);
    }

    /** The current activity, which networks that load with an activity need. */
    public Activity findActivity() {
        // Inside requestAd, this throw is caught by the request task and becomes a load failure.
        Activity activity = getContextService().getActivityOrNull();
        if (activity == null) throw new IllegalStateException("Activity not found");
        return activity;
    }

    public abstract void showAd(Activity activity) throws Exception;

    /** Frees the network's ad; an agent with nothing to free keeps the default. */
    public void disposeAd() throws Exception {
    }

    @Override
    public void onRequestTimeout() {
        // Acts only while the status is 2. In any other status the timeout is ignored.
        if (getStatusCode() != 2) return;
        super.onRequestTimeout();
        // Code 4 marks the timeout. Unlike onAdLoaded, the listener is called directly, not
        // posted.
        errorCode = 4;
        AgentLoadListener listener = loadListener;
        if (listener != null) listener.onFailedToLoad(this);
    }

    // endregion

    // region Network callbacks

    public void onAdLoaded() {
        // Set before onRequestSuccess, so isAdCached can be true as soon as the status changes.
        adLoaded = true;
        onRequestSuccess();
        final MediationAgent self = this;
        CASHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read inside the posted task, so the listener in place when it runs is the one
                // told.
                AgentLoadListener listener = loadListener;
                if (listener != null) listener.onLoaded(self);
            }
        });
    }

    public void onAdFailedToLoad(String message, int code, int delayMillis) {
        // A null message becomes empty, so neither the status nor the listener sees null.
        if (message == null) message = "";
        errorCode = code;
        onRequestFailed(message, code, delayMillis);
        final MediationAgent self = this;
        CASHandler.post(new Runnable() {
            @Override
            public void run() {
                AgentLoadListener listener = loadListener;
                if (listener != null) listener.onFailedToLoad(self);
            }
        });
    }

    /** A failure with the error code's own message. */
    public void onAdFailedToLoad(int code) {
        onAdFailedToLoad(new com.cleversolutions.ads.AdError(code).getMessage(), code);
    }

    public void onAdFailedToLoad(String message, int code) {
        // Without a given delay, the default FAILURE_PENALTY applies.
        onAdFailedToLoad(message, code, FAILURE_PENALTY);
    }

    /** Sets the error and the penalty (ms) before a next request; a negative delay keeps the status. */
    public void setErrorDelay(String message, int delayMillis) {
        // A negative delay sets only the message and schedules no penalty. Otherwise the current
        // errorCode is kept.
        if (delayMillis < 0) setError(message);
        else onRequestFailed(message, errorCode, delayMillis);
    }

    public void onAdShown() {
        final BaseAdContent content = contentListener;
        if (content != null) content.reportShown(this);
    }

    public void onAdClicked() {
        BaseAdContent content = contentListener;
        if (content != null) content.reportClick(this);
    }

    public void onAdCompleted() {
        BaseAdContent content = contentListener;
        if (content != null) content.setCompleted();
    }

    public void onAdClosed() {
        final BaseAdContent content = contentListener;
        if (content == null) return;
        final MediationAgent self = this;
        CASHandler.post(new Runnable() {
            @Override
            public void run() {
                content.onAgentAttached(self);
            }
        });
    }

    /** A native ad arrived; agents that show native ads take it. */
    public void onNativeAdLoaded(com.velvovik.sdk.nativead.NativeAdContent ad) {
    }

    public void onAdNotReadyToShow() {
        // Reported as a show error carrying the not-ready code's message.
        onAdFailedToShow(new Exception(new com.cleversolutions.ads.AdError(com.cleversolutions.ads.AdError.CODE_NOT_READY).getMessage()));
    }

    public void onAdFailedToShow(final Throwable error) {
        final BaseAdContent content = contentListener;
        if (content == null) return;
        final MediationAgent self = this;
        // Show errors and closes are posted. Shown, click and revenue reports reach the content at
        // once.
        CASHandler.post(new Runnable() {
            @Override
            public void run() {
                content.onAgentError(self, error);
            }
        });
    }

    /** The network reported the revenue of the shown impression (per impression, in currency units). */
    public void onAdRevenuePaid(double value, int accuracy) {
        BaseAdContent content = contentListener;
        if (content != null) content.reportImpression(this, value, accuracy);
    }

    public void onAdRevenuePaid() {
        BaseAdContent content = contentListener;
        if (content != null) content.reportPaidImpression(this);
    }

    // endregion

    // region Log

    public void log(String message) {
        log(message, false);
    }

    /** Verbose messages go out only in debug mode. */
    public void log(String message, boolean verbose) {
        if (verbose && !SdkServices.isDebugMode()) return;
        if (!verbose && !SdkServices.isDebugMode()) return;
        Log.println(verbose ? Log.VERBOSE : Log.DEBUG, "CAS.AI", prefix() + message);
    }

    public void warning(String message) {
        Log.println(Log.WARN, "CAS.AI", prefix() + message);
    }

    private String prefix() {
        MediationContainer manager = getManager();
        // Without a manager, getAdType gives None, so the prefix reads "None [id] ".
        String name = manager == null ? getAdType().name() : manager.getLogTag();
        return name + " [" + getIdentifier() + "] ";
    }

    // endregion
}
