/*
 * Defers one of three single-argument static calls behind Runnable; c chooses the call, and d_3 is
 * cast to its parameter type when run executes.
 */
package androidx.room;

import com.applovin.exoplayer2.ui.d;

/** Runs one of several deferred calls, selected by the id passed at construction. */
public final class m implements Runnable {
    /**
     * 0 and 1 select named cases, and any other value runs the controllers.d call.
     */
    public final int c;
    public final Object d_3;

    public m(Object receiver, int i) {
        this.c = i;
        this.d_3 = receiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) this.d_3);
                return;
            case 1:
                d.a((d) this.d_3);
                return;
            default:
                com.inmobi.ads.controllers.d.E((com.inmobi.ads.controllers.d) this.d_3);
                return;
        }
    }
}
