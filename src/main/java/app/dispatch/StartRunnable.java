/*
 * Defers one of three static calls, each taking two objects, behind a Runnable. Kinds 0 and 1 are
 * explicit, and any other kind reaches the default branch.
 */
package app.dispatch;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.impl.q9;
import com.inmobi.media.o8;
import com.inmobi.media.v5;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.VungleInitializer;

public final class StartRunnable implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final Object first;
    public final Object second;

    public StartRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                q9.a((StartCallback) this.first, (StartError) this.second);
                return;
            case 1:
                v5.a((v5) this.first, (o8) this.second);
                return;
            default:
                // The default catches every kind other than 0 and 1, so a caller passing 2 or 7
                // gets this call.
                VungleInitializer.a((InitializationListener) this.first, (VungleError) this.second);
                return;
        }
    }
}
