/*
 * Two untyped values adapted to two callback interfaces: invoke treats them as an event time and a
 * DeviceInfo for DefaultAnalyticsCollector.G, while a(listener, flags) treats them as pq and nx0
 * for pq.J.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.fz;
import com.yandex.mobile.ads.impl.nx0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;

public final class DeviceInfoEventInvoker implements ListenerSet.Event, fc0.b_2 {
    public final Object first;
    public final Object second;

    public DeviceInfoEventInvoker(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * There is no selector field, so an instance is only usable through the method whose casts
     * match how it was built; flags are passed straight through.
     */
    @Override
    public final void a(Object listener, fz flags) {
        pq.J((pq) this.first, (nx0) this.second, (r9) listener, flags);
    }

    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.G((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second, (AnalyticsListener) listener);
    }
}
