/*
 * Defers one of three single-argument static calls behind Runnable; c picks the call when run
 * executes, and d is cast at that point.
 */
package androidx.room;

import com.inmobi.ads.controllers.a_2$f;
import com.inmobi.media.x0_2;

/** Runs one of several deferred calls, selected by the id passed at construction. */
public final class a_2 implements Runnable {
    /**
     * 0 selects the AutoCloser call, 1 the a_2$f call, and any other value the x0_2 call.
     */
    public final int c;
    public final Object d;

    public a_2(Object receiver, int i) {
        this.c = i;
        this.d = receiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                AutoCloser.a((AutoCloser) this.d);
                return;
            case 1:
                a_2$f.b((com.inmobi.ads.controllers.a_2) this.d);
                return;
            default:
                x0_2.b((com.inmobi.media.f_2) this.d);
                return;
        }
    }
}
