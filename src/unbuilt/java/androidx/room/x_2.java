/*
 * Defers a two-object static call: the constructor stores target, argument and kind, and run()
 * casts both objects to the types of the branch the kind picks, so a type mismatch shows up only
 * at run time as ClassCastException.
 */
package androidx.room;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.inmobi.media.r5;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.yandex.mobile.ads.impl.d5;
import com.yandex.mobile.ads.impl.e01;

/** Runs one of several two-argument callbacks, chosen by the index given at construction. */
public final class x_2 implements Runnable {
    public final int c_3;
    public final Object d;
    public final Object e;

    public x_2(Object target, Object argument, int kind) {
        this.c_3 = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        int kind = this.c_3;
        Object argument = this.e;
        Object target = this.d;
        switch (kind) {
            case 0:
                // Here the stored target is the Runnable and the argument the TransactionExecutor,
                // so callers must pass them to the constructor in that order.
                TransactionExecutor.a((Runnable) target, (TransactionExecutor) argument);
                return;
            case 1:
                com.velvovik.adapters.inmobi.c.d((com.velvovik.adapters.inmobi.c) target,
                        (Throwable) argument);
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) target,
                        (DecoderCounters) argument);
                return;
            case 3:
                r5.c((r5) target, (String) argument);
                return;
            case 4:
                LevelPlayNativeAd.e((LevelPlayNativeAd) target, (AdInfo) argument);
                return;
            default:
                // In this branch the static method belongs to the argument's class, e01, while the
                // target is a d5; kinds 5 and up and negatives also come here.
                e01.e((d5) target, (e01) argument);
                return;
        }
    }
}
