/*
 * Carries a target and a kind index so one Runnable type can schedule any of four single-argument
 * static calls; run() reads both final fields and picks the call by kind.
 */
package androidx.room;

import com.google.firebase.inappmessaging.internal.ForegroundNotifier;
import com.inmobi.media.ja;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;

/** Runs one of several callbacks on the stored object, chosen by the index given at construction. */
public final class w_2 implements Runnable {
    public final int c;
    public final Object d;

    public w_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void run() {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 0:
                RoomTrackingLiveData.b((RoomTrackingLiveData) target);
                return;
            case 1:
                ForegroundNotifier.a((ForegroundNotifier) target);
                return;
            case 2:
                ja.a((ja) target);
                return;
            // Kind 3 and any other value not matched above end here, so they require a
            // LevelPlayNativeAd target.
            default:
                LevelPlayNativeAd.d((LevelPlayNativeAd) target);
                return;
        }
    }
}
