/*
 * Holds two payloads and a kind code; invoke() casts both payloads and the listener and forwards
 * them, listener last, to one of two static handlers.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class c implements com.applovin.exoplayer2.l.p.a_2, ListenerSet.Event {
    // Selects which of the merged callbacks invoke() performs.
    public final int c;
    /**
     * d is the event time and e the second payload: an Exception for kind 0, a MediaLoadData for
     * any other kind.
     */
    public final Object d;
    public final Object e;

    public c(Object first, Object second, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object listener) {
        Object second = this.e;
        Object first = this.d;
        switch (this.c) {
            case 0:
                a_2.K((b_2.a_2) first, (Exception) second, (b_2) listener);
                return;
            // Any kind but 0 lands here.
            default:
                DefaultAnalyticsCollector.A((AnalyticsListener.EventTime) first, (MediaLoadData) second, (AnalyticsListener) listener);
                return;
        }
    }
}
