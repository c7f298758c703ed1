/*
 * Holds two objects and a kind code and serves as a listener event, an fc0.a_2 callback and a
 * LongUnaryOperator. invoke() has three branches by kind, while applyAsLong() ignores the kind and
 * passes d and e, both cast to LongUnaryOperator, with the operand to
 * LongOperatorDefaults.evaluate.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.dq;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;

import java.util.function.LongUnaryOperator;

import functional.LongOperatorDefaults;

public final class d0
        implements com.applovin.exoplayer2.l.p.a_2, ListenerSet.Event, fc0.a_2, LongUnaryOperator {
    // Selects which of the merged callbacks invoke() performs.
    public final int c;
    public final Object d;
    public final Object e;

    public d0(Object first, Object second, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final LongUnaryOperator andThen(LongUnaryOperator operator) {
        return LongOperatorDefaults.andThen(this, operator);
    }

    @Override
    public final long applyAsLong(long operand) {
        return LongOperatorDefaults.evaluate((LongUnaryOperator) this.d, (LongUnaryOperator) this.e, operand);
    }

    @Override
    public final LongUnaryOperator compose(LongUnaryOperator operator) {
        return LongOperatorDefaults.compose(this, operator);
    }

    @Override
    public final void invoke(Object listener) {
        Object second = this.e;
        Object first = this.d;
        switch (this.c) {
            case 0:
                a_2.v((b_2.a_2) first, (com.applovin.exoplayer2.m.o_2) second, (b_2) listener);
                return;
            // Kind 1 needs a String as the second payload, whereas kind 0 needs an o_2.
            case 1:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) first, (String) second, (AnalyticsListener) listener);
                return;
            // Kinds 2 and above, and negative ones, fall here; the listener must then be an r9 and
            // the first payload an r9.a_2.
            default:
                pq.Q((r9.a_2) first, (dq) second, (r9) listener);
                return;
        }
    }
}
