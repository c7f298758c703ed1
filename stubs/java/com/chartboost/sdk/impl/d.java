// Stand-in for an internal class of the Chartboost SDK (not served): hands an ad's click or impression to its callback.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;

public final class d {
    public static void a(Ad ad, AdCallback callback, String adId, ClickError error, d d) {
        callback.onAdClicked(new ClickEvent(adId), error);
    }

    public static void b(Ad ad, AdCallback callback, String adId, d d) {
        callback.onImpressionRecorded(new ImpressionEvent(adId));
    }
}
