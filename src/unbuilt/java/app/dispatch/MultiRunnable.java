/*
 * Defers a single-argument action behind a Runnable, with kind choosing one of five targets;
 * values other than 0 to 3 reach the default. Every branch uses first only.
 */
package app.dispatch;

import com.chartboost.sdk.impl.ec;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.z1_2;
import com.inmobi.media.z2;
import com.yandex.mobile.ads.impl.g01;

public final class MultiRunnable implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final Object first;

    public MultiRunnable(Object obj, int i) {
        this.kind = i;
        this.first = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ec) this.first).requestLayout();
                return;
            case 1:
                FirebaseMessaging.c((FirebaseMessaging) this.first);
                return;
            case 2:
                com.inmobi.ads.controllers.d.D((com.inmobi.ads.controllers.d) this.first);
                return;
            case 3:
                z2.b((z1_2) this.first);
                return;
            default:
                g01.f((g01) this.first);
                return;
        }
    }
}
