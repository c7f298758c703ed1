// Stand-in for an internal class of the Chartboost SDK (not served): hands the start result to its callback.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

public final class q9 {
    public static void a(StartCallback callback, StartError error) {
        callback.onStartCompleted(error);
    }
}
