/*
 * Keeps two objects and forwards them through three callbacks. The one-argument invoke sends them
 * to pq.C. The two-argument invoke sends them to a_2.M along with an extra m argument. onPaidEvent
 * sends them to a static helper in an ad adapter class together with the AdValue it receives.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m;
import com.cleversolutions.ads.AdCallback;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.yandex.mobile.ads.impl.dq;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;

public final class y implements com.applovin.exoplayer2.l.p.b_2, OnPaidEventListener, fc0.a_2 {

    /**
     * An r9.a_2, an a_2 or the adapter instance, depending on which callback runs.
     */
    public final Object c;
    /**
     * A dq, an an or an AdCallback, matching c.
     */
    public final Object d;

    public y(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final void invoke(Object listener) {
        pq.C((r9.a_2) this.c, (dq) this.d, (r9) listener);
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        // The AdValue received is passed as the last argument, after the stored adapter and
        // AdCallback.
        com.velvovik.adapters.admob.a_2.b((com.velvovik.adapters.admob.a_2) this.c, (AdCallback) this.d,
                value);
    }

    @Override
    public final void invoke(Object listener, m info) {
        // Here the listener is cast to b_2, and the extra info argument is passed last.
        a_2.M((a_2) this.c, (an) this.d, (b_2) listener, info);
    }
}
