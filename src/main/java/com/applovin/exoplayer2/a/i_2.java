/*
 * Holds two captured objects and a variant number, and passes them to one static helper per
 * interface method, together with whatever arguments the caller supplies. invoke uses the variant
 * to choose between a_2.d0 and pq.l. Method a forwards the same two objects and its three
 * arguments to wr.j. How d and e are cast depends on which of these roles an instance is used in.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.hg1;
import com.yandex.mobile.ads.impl.jx0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;
import com.yandex.mobile.ads.impl.wr;

import java.util.List;

public final class i_2 implements com.applovin.exoplayer2.l.p.a_2, fc0.a_2, wr.g_2.a_2 {

    // Selects which callback invoke() forwards to
    public final int c;
    /**
     * Cast to b_2.a_2 or r9.a_2 in invoke and to wr.c in a, so a mismatched type throws
     * ClassCastException.
     */
    public final Object d;
    /**
     * Passed right after d in each forwarded call.
     */
    public final Object e;

    /**
     * The variant comes last but is stored first, and it is not range-checked, so any value other
     * than 0 reaches the default branch.
     */
    public i_2(Object first, Object second, int variant) {
        this.c = variant;
        this.d = first;
        this.e = second;
    }

    @Override
    public final List a(int index, hg1 group, int[] values) {
        // Returns the list wr.j builds, with index, group and values passed through unchanged.
        return wr.j((wr.c) this.d, (String) this.e, index, group, values);
    }

    @Override
    public final void invoke(Object listener) {
        int variant = this.c;
        Object second = this.e;
        Object first = this.d;
        // Example: variant 0 calls a_2.d0(d, e, listener), while variant 1, 7 or -1 each call
        // pq.l(d, e, listener).
        switch (variant) {
            case 0:
                a_2.d0((b_2.a_2) first, (com.applovin.exoplayer2.g.a_2) second, (b_2) listener);
                return;
            default:
                pq.l((r9.a_2) first, (jx0) second, (r9) listener);
                return;
        }
    }
}
