/*
 * Defers one of three single-argument static calls behind Runnable; c picks the target, and d is
 * cast to its parameter type when run executes.
 */
package androidx.room;

import com.inmobi.media.p5;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;

/** Runs one of several deferred calls, selected by the id passed at construction. */
public final class b_2 implements Runnable {
    /**
     * 0 selects AutoCloser.b, 1 selects p5.d, and every other value selects the
     * UnityAdsImplementation call.
     */
    public final int c;
    public final Object d;

    public b_2(Object receiver, int i) {
        this.c = i;
        this.d = receiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                AutoCloser.b((AutoCloser) this.d);
                return;
            case 1:
                p5.d((p5) this.d);
                return;
            default:
                UnityAdsImplementation.a((IUnityAdsTokenListener) this.d);
                return;
        }
    }
}
