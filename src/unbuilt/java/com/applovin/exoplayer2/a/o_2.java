/*
 * Forwards a captured object and a boolean flag, plus the listener given to invoke, to a_2.O for
 * variant 0 and to DefaultAnalyticsCollector.m for any other variant.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class o_2 implements com.applovin.exoplayer2.l.p.a_2, ListenerSet.Event {

    // Selects which callback invoke() forwards to
    public final int c;
    /**
     * A b_2.a_2 for variant 0 and an AnalyticsListener.EventTime otherwise.
     */
    public final Object e;
    /**
     * Passed unchanged as the middle argument of both helpers.
     */
    public final boolean d;

    /**
     * Here the variant is the first constructor argument, so new o_2(0, x, true) sends x and true
     * to a_2.O.
     */
    public o_2(int variant, Object target, boolean flag) {
        this.c = variant;
        this.e = target;
        this.d = flag;
    }

    @Override
    public final void invoke(Object listener) {
        int variant = this.c;
        boolean flag = this.d;
        Object target = this.e;
        switch (variant) {
            case 0:
                a_2.O((b_2.a_2) target, flag, (b_2) listener);
                return;
            default:
                DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) target, flag, (AnalyticsListener) listener);
                return;
        }
    }
}
