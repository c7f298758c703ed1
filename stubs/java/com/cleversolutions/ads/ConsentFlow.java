// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads;

import android.app.Activity;

/** Options of the consent flow shown at initialization or on request. */
public class ConsentFlow {

    public interface OnDismissListener {
        void onConsentFlowDismissed(int status);
    }

    private final boolean enabled;
    private OnDismissListener dismissListener;
    private Activity uiContext;
    private String privacyPolicyUrl;

    public ConsentFlow() {
        this(true);
    }

    public ConsentFlow(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    public boolean isEnabled() { return enabled; }

    public OnDismissListener getDismissListener() { return dismissListener; }

    public Activity getUiContext() { return uiContext; }

    public String getPrivacyPolicyUrl() { return privacyPolicyUrl; }

    public ConsentFlow withDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public ConsentFlow withUIContext(Activity activity) {
        uiContext = activity;
        return this;
    }

    public ConsentFlow withPrivacyPolicy(String url) {
        privacyPolicyUrl = url;
        return this;
    }
}
