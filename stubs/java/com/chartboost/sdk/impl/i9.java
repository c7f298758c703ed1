// Stand-in for an internal class of the Chartboost SDK (not served): hands a rewarded ad's dismissal to its callback.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.DismissEvent;

public final class i9 {
    public static void a(RewardedCallback callback, Rewarded rewarded) {
        callback.onAdDismiss(new DismissEvent(null));
    }
}
