package com.velvovik.mediation;

import android.app.Activity;
import android.content.Context;

import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.LoadAdCallback;

/** An app-open ad of a network (AdMob), loaded and shown by the SDK's AppOpenAdImpl. */
public interface AppOpenAdAdapter {

    boolean isAdAvailable();

    /**
     * The outcome comes back through the callback, not a return value.
     */
    void loadAd(Context context, boolean landscape, LoadAdCallback callback);

    void show(Activity activity, AdCallback callback, boolean immersiveModeEnabled);
}
