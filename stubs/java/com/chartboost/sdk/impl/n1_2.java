// Stand-in for an internal class of the Chartboost SDK (not served): hands a banner's show request to its callback.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.ShowEvent;

public final class n1_2 {
    public static void e(BannerCallback callback, Banner banner) {
        callback.onAdRequestedToShow(new ShowEvent(null));
    }
}
