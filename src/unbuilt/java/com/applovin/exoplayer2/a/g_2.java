/*
 * Holds two objects and a kind code. invoke() forwards an event time, a second payload and the
 * listener to one of two handlers by kind. test() ignores the kind and passes d and e, cast to
 * DoublePredicate, with the value to DoublePredicateDefaults.evaluate.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.function.DoublePredicate;

import functional.DoublePredicateDefaults;

public final class g_2
        implements com.applovin.exoplayer2.l.p.a_2, ListenerSet.Event, DoublePredicate {
    // Selects which of the merged callbacks invoke() performs.
    public final int c;
    /**
     * Read as an event time by invoke() but as a DoublePredicate by test(), so one instance serves
     * only one of these roles without a ClassCastException.
     */
    public final Object d;
    public final Object e;

    public g_2(Object first, Object second, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final DoublePredicate and(DoublePredicate predicate) {
        return DoublePredicateDefaults.and(this, predicate);
    }

    @Override
    public final void invoke(Object listener) {
        Object second = this.e;
        Object first = this.d;
        switch (this.c) {
            case 0:
                a_2.V((b_2.a_2) first, (ac) second, (b_2) listener);
                return;
            // Any nonzero kind lands here; the second payload must then be an Exception, while
            // kind 0 needs an ac.
            default:
                DefaultAnalyticsCollector.v((AnalyticsListener.EventTime) first, (Exception) second, (AnalyticsListener) listener);
                return;
        }
    }

    @Override
    public final DoublePredicate negate() {
        return DoublePredicateDefaults.negate(this);
    }

    @Override
    public final DoublePredicate or(DoublePredicate predicate) {
        return DoublePredicateDefaults.or(this, predicate);
    }

    @Override
    public final boolean test(double value) {
        return DoublePredicateDefaults.evaluate((DoublePredicate) this.d, (DoublePredicate) this.e, value);
    }
}
