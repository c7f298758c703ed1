/*
 * Defers one of three static two-argument calls until run(); the constructor only stores the two
 * untyped arguments and the caseId, and run() casts them to the types the chosen call needs.
 */
package app.tasks;

import com.inmobi.ads.controllers.a_2;
import com.inmobi.media.la;
import com.yandex.mobile.ads.impl.hp;
import com.yandex.mobile.ads.impl.mo1;
import com.yandex.mobile.ads.impl.qo1;

public final class CallbackRunnable implements Runnable {
    // Selects which deferred call run() performs.
    public final int caseId;
    public final Object first;
    public final Object second;

    public CallbackRunnable(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        Object second = this.second;
        Object first = this.first;
        // Only 0 and 1 are explicit, so every other value, such as 2 or 7, goes to the default
        // branch; because the fields are plain Object, a wrong pairing fails with
        // ClassCastException only inside run().
        switch (caseId) {
            case 0:
                a_2.c((a_2) first, (la) second);
                return;
            case 1:
                // Casting null to String succeeds, so a null second reaches this call as a null
                // String instead of failing the cast.
                hp.a((hp) first, (String) second);
                return;
            default:
                mo1.a_2.b((mo1.a_2) first, (qo1) second);
                return;
        }
    }
}
