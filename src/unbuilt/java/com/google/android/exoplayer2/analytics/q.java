/*
 * Captures two objects and a selector so that a later call can hand them, plus the argument it
 * receives, to one of two static handlers.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.gx0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;

public final class q implements fc0.a_2, ListenerSet.Event {
    public final int c;
    public final Object d;
    public final Object e;

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) this.d, (VideoSize) this.e, (AnalyticsListener) obj);
                return;
            // Every selector other than 0 comes here, so the stored objects must fit these casts
            // or invoke throws ClassCastException.
            default:
                pq.n((r9.a_2) this.d, (gx0) this.e, (r9) obj);
                return;
        }
    }

    public q(Object obj, Object obj2, int i) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }
}
