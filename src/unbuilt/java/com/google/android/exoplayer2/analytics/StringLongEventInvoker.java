package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;

/** Shared callback object; {@code switching_field} selects the call made by {@link #invoke}. */
public final class StringLongEventInvoker implements ListenerSet.Event, fc0.a_2 {
    public final int switching_field;
    public final Object first;
    public final String text;
    public final long firstLong;
    public final long secondLong;

    public StringLongEventInvoker(Object first, String text, long firstLong, long secondLong, int i) {
        this.switching_field = i;
        this.first = first;
        this.text = text;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    @Override
    public final void invoke(Object listener) {
        int i = this.switching_field;
        Object first = this.first;
        switch (i) {
            case 0:
                // Only first changes type between branches: 0 casts it to EventTime for
                // DefaultAnalyticsCollector.O, and any other selector casts it to r9.a_2 for pq.M.
                DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) first, this.text, this.firstLong, this.secondLong, (AnalyticsListener) listener);
                return;
            default:
                // text and both longs pass through unchanged and in the same order in either
                // branch; for example, "x", 120L and 45L reach the target exactly as stored.
                pq.M((r9.a_2) first, this.text, this.firstLong, this.secondLong, (r9) listener);
                return;
        }
    }
}
