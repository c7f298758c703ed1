/*
 * Stores a target and a kind, and run() casts the target for the branch the kind picks and calls
 * that branch's static method with it; a target of the wrong type for its kind fails with
 * ClassCastException at run time.
 */
package androidx.room;

import com.inmobi.media.r5;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;

/** Runs one of several callbacks on the stored object, chosen by the index given at construction. */
public final class v_2 implements Runnable {
    public final int c;
    public final Object d;

    public v_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void run() {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 0:
                RoomTrackingLiveData.a((RoomTrackingLiveData) target);
                return;
            case 1:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) target);
                return;
            case 2:
                com.velvovik.adapters.bigo.e_2.b((com.velvovik.adapters.bigo.e_2) target);
                return;
            case 4:
                r5.c((r5) target);
                return;
            // There is no case 3, so kind 3 and any other unlisted value reach this branch and
            // need a BannerAd target.
            default:
                BannerAd$adPlayCallback$1.c((BannerAd) target);
                return;
        }
    }
}
