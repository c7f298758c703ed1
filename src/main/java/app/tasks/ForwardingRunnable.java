/*
 * Holds two untyped arguments and a caseId, and when run() executes it casts both arguments and
 * forwards them to one of four static calls spread across several ad libraries.
 */
package app.tasks;

import androidx.core.util.Consumer;

import com.inmobi.ads.controllers.e_2;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.yandex.mobile.ads.impl.d5;
import com.yandex.mobile.ads.impl.di;
import com.yandex.mobile.ads.impl.g01;
import com.yandex.mobile.ads.impl.k5;

import java.util.Map;

public final class ForwardingRunnable implements Runnable {
    // Selects which deferred call run() performs.
    public final int caseId;
    public final Object first;
    public final Object second;

    public ForwardingRunnable(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        Object second = this.second;
        Object first = this.first;
        // Values 0 to 2 select explicit cases; anything else, such as 3 or -1, falls to the
        // default branch.
        switch (caseId) {
            case 0:
                e_2.t((e_2) first, (Map) second);
                return;
            case 1:
                // Consumer is the androidx.core.util interface imported above, not
                // java.util.function.Consumer, so callers must supply that type or the cast fails.
                AndroidPlatform.a((AndroidPlatform) first, (Consumer) second);
                return;
            case 2:
                di.b((di) first, (k5) second);
                return;
            default:
                // The argument roles are reversed here: first is cast to d5, and second is cast to
                // g01, the class that owns the called method.
                g01.b((d5) first, (g01) second);
                return;
        }
    }
}
