/*
 * Defers one of four single-argument static calls behind Runnable, picked by c_3 when run
 * executes; d is cast to the chosen call's parameter type at that point.
 */
package androidx.room;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.inmobi.media.p5;

/** Runs one of several deferred calls, selected by the id passed at construction. */
public final class e_2 implements Runnable {
    /**
     * 0 to 2 select the named cases, and 3 or any other value reaches p5.b in the default branch.
     */
    public final int c_3;
    public final Object d;

    public e_2(Object receiver, int i) {
        this.c_3 = i;
        this.d = receiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c_3) {
            case 0:
                MultiInstanceInvalidationClient.b((MultiInstanceInvalidationClient) this.d);
                return;
            case 1:
                com.chartboost.sdk.impl.c.a((com.chartboost.sdk.impl.c) this.d);
                return;
            case 2:
                DownloadHelper.b((DownloadHelper) this.d);
                return;
            default:
                p5.b((p5) this.d);
                return;
        }
    }
}
