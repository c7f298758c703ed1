// Stand-in for an internal class of the Chartboost SDK (not served): hands an interstitial's dismissal to its callback.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.DismissEvent;

public final class w6 {
    public static void b(InterstitialCallback callback, Interstitial interstitial) {
        callback.onAdDismiss(new DismissEvent(null));
    }
}
