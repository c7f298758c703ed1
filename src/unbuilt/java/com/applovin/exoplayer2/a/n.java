/*
 * Holds a variant and two captured objects. When invoke is called with a listener, it forwards all
 * three to one of three static helpers chosen by the variant: a_2.g0, DefaultAnalyticsCollector.c0
 * or pq.c0. Each branch casts the captured objects and the listener to the types its helper
 * expects, so the variant must match what was captured.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.dq;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;

public final class n implements com.applovin.exoplayer2.l.p.a_2, ListenerSet.Event, fc0.a_2 {

    // Selects which callback invoke() forwards to
    public final int c;
    /**
     * A b_2.a_2, AnalyticsListener.EventTime or r9.a_2, depending on the branch taken.
     */
    public final Object d;
    /**
     * An ak, DecoderCounters or dq, depending on the branch taken.
     */
    public final Object e;

    /**
     * The variant is stored without a range check.
     */
    public n(Object first, Object second, int variant) {
        this.c = variant;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object listener) {
        int variant = this.c;
        Object second = this.e;
        Object first = this.d;
        // Example: variant 1 calls DefaultAnalyticsCollector.c0(d, e, listener), while variant 2,
        // or any value other than 0 and 1, calls pq.c0.
        switch (variant) {
            case 0:
                a_2.g0((b_2.a_2) first, (ak) second, (b_2) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) first, (DecoderCounters) second, (AnalyticsListener) listener);
                return;
            default:
                pq.c0((r9.a_2) first, (dq) second, (r9) listener);
                return;
        }
    }
}
