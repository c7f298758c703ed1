/*
 * Holds a target and a kind index and, on run(), sends the target down one of six branches, each
 * casting it to its own type before the call; both fields are final, so repeated runs repeat the
 * same call.
 */
package androidx.room;

import com.google.android.material.search.SearchView;
import com.inmobi.media.j1_2;
import com.ironsource.environment.thread.IronSourceThreadManager;

import java.util.concurrent.CountDownLatch;

/** Runs one of several callbacks on the stored object, chosen by the index given at construction. */
public final class u implements Runnable {
    public final int c_3;
    public final Object d;

    public u(Object target, int kind) {
        this.c_3 = kind;
        this.d = target;
    }

    @Override
    public final void run() {
        int kind = this.c_3;
        Object target = this.d;
        switch (kind) {
            case 0:
                QueryInterceptorStatement.a((QueryInterceptorStatement) target);
                return;
            case 1:
                ((SearchView) target).show();
                return;
            case 2:
                com.inmobi.ads.controllers.e_2.v((com.inmobi.ads.controllers.e_2) target);
                return;
            case 3:
                j1_2.c((j1_2) target);
                return;
            case 4:
                IronSourceThreadManager.c((CountDownLatch) target);
                return;
            default:
                com.monetization.ads.banner.c.a((com.monetization.ads.banner.c) target);
                return;
        }
    }
}
