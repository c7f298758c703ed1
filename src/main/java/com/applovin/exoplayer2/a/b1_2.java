/*
 * Runnable that stores a target and a kind code; run() casts the target to the type that kind
 * needs and hands it to one static method.
 */
package com.applovin.exoplayer2.a;

import com.inmobi.media.r5;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$1;

public final class b1_2 implements Runnable {
    // Selects which of the merged tasks run() performs.
    public final int c;
    public final Object d;

    public b1_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void run() {
        Object target = this.d;
        switch (this.c) {
            case 0:
                a_2.b0((a_2) target);
                return;
            case 1:
                r5.a((r5) target);
                return;
            // Any kind other than 0 or 1, such as 2 or 5, lands here, so the target must then be a
            // BaseFullscreenAd.
            default:
                BaseFullscreenAd$play$1.d((BaseFullscreenAd) target);
                return;
        }
    }
}
