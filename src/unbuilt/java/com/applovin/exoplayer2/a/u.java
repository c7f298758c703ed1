/*
 * Combines an IntUnaryOperator with a three-way event dispatcher over the same two captured
 * objects. applyAsInt hands both stored operators and the operand to
 * IntUnaryOperatorCombinators.applyNested, and andThen and compose wrap this instance. invoke
 * ignores that role and, depending on the variant, calls a_2.E, DefaultAnalyticsCollector.t or
 * pq.H with the captured pair and the listener.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;
import com.yandex.mobile.ads.impl.uf0;

import functional.IntUnaryOperatorCombinators;

import java.util.function.IntUnaryOperator;

public final class u implements com.applovin.exoplayer2.l.p.a_2, ListenerSet.Event, fc0.a_2, IntUnaryOperator {

    // Selects which callback invoke() forwards to
    public final int c;
    /**
     * An IntUnaryOperator in applyAsInt, and in invoke a b_2.a_2, AnalyticsListener.EventTime or
     * r9.a_2.
     */
    public final Object d;
    /**
     * An IntUnaryOperator in applyAsInt, and in invoke a String, PlaybackException or uf0.
     */
    public final Object e;

    /**
     * Only invoke reads the variant, so applyAsInt behaves the same for any value.
     */
    public u(Object first, Object second, int variant) {
        this.c = variant;
        this.d = first;
        this.e = second;
    }

    @Override
    public final IntUnaryOperator andThen(IntUnaryOperator operator) {
        return IntUnaryOperatorCombinators.andThen(this, operator);
    }

    @Override
    public final int applyAsInt(int operand) {
        // This calls applyNested, not the applyChained helper used in v_2, and passes d before e.
        return IntUnaryOperatorCombinators.applyNested((IntUnaryOperator) this.d, (IntUnaryOperator) this.e, operand);
    }

    @Override
    public final IntUnaryOperator compose(IntUnaryOperator operator) {
        return IntUnaryOperatorCombinators.compose(this, operator);
    }

    @Override
    public final void invoke(Object listener) {
        int variant = this.c;
        Object second = this.e;
        Object first = this.d;
        // Example: variant 1 calls DefaultAnalyticsCollector.t(d, e, listener), while any variant
        // above 1 or below 0 reaches pq.H.
        switch (variant) {
            case 0:
                a_2.E((b_2.a_2) first, (String) second, (b_2) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.t((AnalyticsListener.EventTime) first, (PlaybackException) second, (AnalyticsListener) listener);
                return;
            default:
                pq.H((r9.a_2) first, (uf0) second, (r9) listener);
                return;
        }
    }
}
