/*
 * Defers one of five single-argument static calls behind Runnable, selected by c when run
 * executes.
 */
package androidx.room;

import com.inmobi.media.l8;
import com.inmobi.media.yb;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.yandex.mobile.ads.impl.j81;

import java.util.Map;

/** Runs one of several deferred calls, selected by the id passed at construction. */
public final class k_2 implements Runnable {
    /**
     * 0 to 3 select named cases, and 4 or any other value runs the j81 call.
     */
    public final int c;
    public final Object d;

    public k_2(Object receiver, int i) {
        this.c = i;
        this.d = receiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Copies both fields into locals once before the switch; each case then casts obj to its
        // target's parameter type.
        int i = this.c;
        Object obj = this.d;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.c((QueryInterceptorDatabase) obj);
                return;
            case 1:
                l8.A((l8) obj);
                return;
            case 2:
                yb.a((Map) obj);
                return;
            case 3:
                OMInjector.a((OMInjector) obj);
                return;
            default:
                j81.b_2.b((j81) obj);
                return;
        }
    }
}
