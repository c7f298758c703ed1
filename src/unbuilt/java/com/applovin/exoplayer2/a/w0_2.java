/*
 * Forwards a captured object and an int, plus the listener passed to invoke, to a_2.Z when the
 * variant is 0 and to DefaultAnalyticsCollector.h otherwise. No state changes between calls.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class w0_2 implements com.applovin.exoplayer2.l.p.a_2, ListenerSet.Event {

    // Selects which callback invoke() forwards to
    public final int c;
    /**
     * A b_2.a_2 for variant 0 and an AnalyticsListener.EventTime for every other variant.
     */
    public final Object e;
    /**
     * Passed unchanged as the middle argument of either helper.
     */
    public final int d;

    /**
     * new w0_2(t, 2, 1) stores value 2 and variant 1, so invoke calls
     * DefaultAnalyticsCollector.h(t, 2, listener).
     */
    public w0_2(Object target, int value, int variant) {
        this.c = variant;
        this.e = target;
        this.d = value;
    }

    @Override
    public final void invoke(Object listener) {
        int variant = this.c;
        int value = this.d;
        Object target = this.e;
        switch (variant) {
            case 0:
                a_2.Z((b_2.a_2) target, value, (b_2) listener);
                return;
            default:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) target, value, (AnalyticsListener) listener);
                return;
        }
    }
}
