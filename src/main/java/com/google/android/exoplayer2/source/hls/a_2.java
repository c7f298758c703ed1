/*
 * Defers one call on a stored object to run(), where a code fixed at construction picks the cast
 * and the call.
 */
package com.google.android.exoplayer2.source.hls;

import com.ironsource.mediationsdk.testSuite.e.b_2;
import com.yandex.mobile.ads.impl.j3;

public final class a_2 implements Runnable {
    public final int c;
    public final Object d;

    public a_2(Object target, int type) {
        c = type;
        d = target;
    }

    // The type selects which target the stored object is dispatched to.
    @Override
    public final void run() {
        int type = this.c;
        Object target = this.d;
        // Codes other than 0 and 1, negative ones included, take the default branch, and a target
        // of the wrong class throws ClassCastException.
        switch (type) {
            case 0:
                ((HlsSampleStreamWrapper.Callback) target).onPrepared();
                return;
            case 1:
                b_2.b.b((b_2.b) target);
                return;
            default:
                ((j3) target).b();
                return;
        }
    }
}
