/*
 * Holds a variant and two captured objects, and on invoke passes them with the listener to a_2.c
 * for variant 0, DefaultAnalyticsCollector.i for variant 1, or pq.t for any other value. Each
 * branch applies its own casts, so an instance only works if its captured objects match the branch
 * its variant selects.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.nx0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;

public final class n0_2 implements com.applovin.exoplayer2.l.p.a_2, ListenerSet.Event, fc0.a_2 {

    // Selects which callback invoke() forwards to
    public final int c;
    /**
     * A b_2.a_2, AnalyticsListener.EventTime or r9.a_2, depending on the branch taken.
     */
    public final Object d;
    /**
     * A String, MediaLoadData or nx0.a_2, depending on the branch taken.
     */
    public final Object e;

    /**
     * The variant comes last and is not range-checked.
     */
    public n0_2(Object first, Object second, int variant) {
        this.c = variant;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object listener) {
        int variant = this.c;
        Object second = this.e;
        Object first = this.d;
        // Example: variant 0 calls a_2.c(d, e, listener), while variant 2 or -1 calls pq.t.
        switch (variant) {
            case 0:
                a_2.c((b_2.a_2) first, (String) second, (b_2) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.i((AnalyticsListener.EventTime) first, (MediaLoadData) second, (AnalyticsListener) listener);
                return;
            default:
                pq.t((r9.a_2) first, (nx0.a_2) second, (r9) listener);
                return;
        }
    }
}
