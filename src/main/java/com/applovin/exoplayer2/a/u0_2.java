/*
 * Captures an object and an int and forwards them, with the listener given to invoke, to a_2.X
 * when the variant is 0 and to pq.I otherwise.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;

public final class u0_2 implements com.applovin.exoplayer2.l.p.a_2, fc0.a_2 {

    // Selects which callback invoke() forwards to
    public final int c;
    public final Object e;
    /**
     * Passed unchanged as the middle parameter of whichever helper runs.
     */
    public final int d;

    /**
     * The argument order (target, value, variant) differs from the field order, so new u0_2(x, 3,
     * 0) stores variant 0 and value 3.
     */
    public u0_2(Object target, int value, int variant) {
        this.c = variant;
        this.e = target;
        this.d = value;
    }

    @Override
    public final void invoke(Object listener) {
        int variant = this.c;
        int value = this.d;
        Object target = this.e;
        // Any variant other than 0, including negative values, takes the default branch.
        switch (variant) {
            case 0:
                a_2.X((b_2.a_2) target, value, (b_2) listener);
                return;
            default:
                pq.I((r9.a_2) target, value, (r9) listener);
                return;
        }
    }
}
