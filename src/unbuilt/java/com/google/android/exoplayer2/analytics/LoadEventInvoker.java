/*
 * Carries three untyped values and a selector so that one class can serve two load-event listener
 * dispatches.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.jc0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;
import com.yandex.mobile.ads.impl.uf0;

/** Shared callback object; {@code switching_field} selects the call made by {@link #invoke}. */
public final class LoadEventInvoker implements ListenerSet.Event, fc0.a_2 {
    public final int switching_field;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The selector is the second constructor argument, between first and second, unlike the
     * sibling invokers that take it last, so watch the argument order when copying calls from
     * them.
     */
    public LoadEventInvoker(Object first, int i, Object second, Object third) {
        this.switching_field = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void invoke(Object listener) {
        int i = this.switching_field;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // 0 sends the values as EventTime, LoadEventInfo and MediaLoadData to
        // DefaultAnalyticsCollector.w; any other selector casts them to r9.a_2, jc0 and uf0 for
        // pq.W, so the stored types must match the selector or the cast fails.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) first, (LoadEventInfo) second, (MediaLoadData) third, (AnalyticsListener) listener);
                return;
            default:
                pq.W((r9.a_2) first, (jc0) second, (uf0) third, (r9) listener);
                return;
        }
    }
}
