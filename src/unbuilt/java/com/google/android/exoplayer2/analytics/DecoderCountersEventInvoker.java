/*
 * Two untyped values feed three entry points: invoke picks between two listener dispatches by
 * switching_field, while a() ignores the selector and always calls q4.a. The same instance
 * therefore has to be built with the types that the method actually called will cast to.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.f90;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.fp;
import com.yandex.mobile.ads.impl.o4;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.q4;
import com.yandex.mobile.ads.impl.r9;

/** Shared callback object; {@code switching_field} selects the call made by {@link #invoke}. */
public final class DecoderCountersEventInvoker implements ListenerSet.Event, fc0.a_2, o4.a_2 {
    /**
     * 0 routes invoke to DefaultAnalyticsCollector.Y; every other value, for example 1 or -3,
     * falls to the default branch and pq.d0, so no selector is rejected.
     */
    public final int switching_field;
    public final Object first;
    public final Object second;

    /**
     * The selector is the last constructor argument, after the two values.
     */
    public DecoderCountersEventInvoker(Object first, Object second, int i) {
        this.switching_field = i;
        this.first = first;
        this.second = second;
    }

    /**
     * Always casts first to q4 and second to f90, so it works only on instances built with those
     * types.
     */
    @Override
    public final void a() {
        q4.a((q4) this.first, (f90) this.second);
    }

    @Override
    public final void invoke(Object listener) {
        int i = this.switching_field;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                // first must be an EventTime and second a DecoderCounters, or the casts throw
                // before the call.
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) first, (DecoderCounters) second, (AnalyticsListener) listener);
                return;
            default:
                pq.d0((r9.a_2) first, (fp) second, (r9) listener);
                return;
        }
    }
}
