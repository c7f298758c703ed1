/*
 * Routes two stored arguments to one of five static calls chosen by caseId when run() executes;
 * the constructor checks nothing, so type mismatches only surface as ClassCastException at run
 * time.
 */
package app.tasks;

import com.inmobi.ads.controllers.a_2;
import com.inmobi.media.bc;
import com.inmobi.media.la;
import com.inmobi.media.t1_2;
import com.inmobi.media.u1_2;
import com.yandex.mobile.ads.impl.eo0;
import com.yandex.mobile.ads.impl.f90;
import com.yandex.mobile.ads.impl.hb1;
import com.yandex.mobile.ads.impl.q70;

import java.util.Set;

public final class RoutingRunnable implements Runnable {
    // Selects which deferred call run() performs.
    public final int caseId;
    public final Object first;
    public final Object second;

    public RoutingRunnable(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        Object second = this.second;
        Object first = this.first;
        switch (caseId) {
            case 0:
                a_2.b((a_2) first, (la) second);
                return;
            case 1:
                // This is the only case that passes second without a cast, so any object,
                // including null, reaches the call unchanged.
                bc.a((bc) first, second);
                return;
            case 2:
                t1_2.a((t1_2) first, (u1_2) second);
                return;
            case 3:
                eo0.c((eo0) first, (hb1) second);
                return;
            default:
                // The default branch covers every caseId above 3 or below 0; first must be a Set,
                // used here as a raw type, and second must be an f90.
                q70.m((Set) first, (f90) second);
                return;
        }
    }
}
