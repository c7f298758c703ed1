/*
 * Bundles two captured objects and a variant. As a SynchronizationGuard.CriticalSection, execute
 * hands the pair to Uploader.d and returns its result. As an event, invoke uses the variant to
 * route the pair and the listener to a_2.h0, DefaultAnalyticsCollector.M or pq.r. Only invoke
 * reads the variant, so execute behaves the same whatever the variant holds.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.m;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.ks;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;

public final class m0_2 implements com.applovin.exoplayer2.l.p.a_2, SynchronizationGuard.CriticalSection, ListenerSet.Event, fc0.a_2 {

    // Selects which callback invoke() forwards to
    public final int c;
    /**
     * An Uploader for execute, and for invoke a b_2.a_2, AnalyticsListener.EventTime or r9.a_2
     * depending on the variant.
     */
    public final Object d;
    /**
     * A TransportContext for execute, and for invoke an m, Exception or ks depending on the
     * variant.
     */
    public final Object e;

    public m0_2(Object first, Object second, int variant) {
        this.c = variant;
        this.d = first;
        this.e = second;
    }

    @Override
    public final Object execute() {
        // The value from Uploader.d is returned unchanged to the guard's caller.
        return Uploader.d((Uploader) this.d, (TransportContext) this.e);
    }

    @Override
    public final void invoke(Object listener) {
        int variant = this.c;
        Object second = this.e;
        Object first = this.d;
        // There is no case 1, so variant 1, like any value other than 0 or 2, falls to the default
        // branch and calls pq.r; variant 1 and variant 5 therefore behave the same.
        switch (variant) {
            case 0:
                a_2.h0((b_2.a_2) first, (m) second, (b_2) listener);
                return;
            case 2:
                DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) first, (Exception) second, (AnalyticsListener) listener);
                return;
            default:
                pq.r((r9.a_2) first, (ks) second, (r9) listener);
                return;
        }
    }
}
