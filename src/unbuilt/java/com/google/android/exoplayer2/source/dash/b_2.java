/*
 * Defers one of four calls to run(), where a code fixed at construction picks the cast applied to
 * the stored object and the static method it is passed to.
 */
package com.google.android.exoplayer2.source.dash;

import com.inmobi.media.b0;
import com.tenjin.android.store.TenjinDatasource;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Runnable {
    public final int c;
    public final Object d;

    public b_2(Object target, int type) {
        c = type;
        d = target;
    }

    // The type selects which target the stored object is dispatched to.
    @Override
    public final void run() {
        int type = this.c;
        Object target = this.d;
        // Codes 0, 1 and 2 are matched exactly; 3 or any other value, negative ones included,
        // reaches the default branch.
        switch (type) {
            case 0:
                DashMediaSource.b((DashMediaSource) target);
                return;
            case 1:
                b0.a((Function0) target);
                return;
            case 2:
                com.ironsource.mediationsdk.testSuite.e.b_2.c((com.ironsource.mediationsdk.testSuite.c.a_2) target);
                return;
            default:
                TenjinDatasource.d((TenjinDatasource) target);
                return;
        }
    }
}
