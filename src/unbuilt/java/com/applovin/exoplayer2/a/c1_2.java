/*
 * Holds two objects and a kind code and serves two roles: invoke() forwards an event time, an
 * Exception and the listener to one of two handlers by kind, and test() ignores the kind and
 * passes both objects plus the counter to RateLimiterClient.b.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.functions.Predicate;

public final class c1_2
        implements com.applovin.exoplayer2.l.p.a_2, ListenerSet.Event, Predicate {
    // Selects which of the merged callbacks invoke() performs.
    public final int c;
    /**
     * The constructor puts its first argument in e and its second in d, the reverse of class c,
     * and both methods read e as the first value.
     */
    public final Object e;
    public final Object d;

    public c1_2(Object first, Object second, int kind) {
        this.c = kind;
        this.e = first;
        this.d = second;
    }

    @Override
    public final void invoke(Object listener) {
        Object second = this.d;
        Object first = this.e;
        switch (this.c) {
            case 0:
                a_2.T((b_2.a_2) first, (Exception) second, (b_2) listener);
                return;
            default:
                DefaultAnalyticsCollector.b((AnalyticsListener.EventTime) first, (Exception) second, (AnalyticsListener) listener);
                return;
        }
    }

    @Override
    public final boolean test(Object counter) {
        return RateLimiterClient.b((RateLimiterClient) this.e, (RateLimit) this.d, (RateLimitProto.Counter) counter);
    }
}
