/*
 * Wraps one of four two-argument static calls in a Runnable so it can be queued and run later.
 * Kinds 0, 1 and 2 have their own calls, and any other value sends first and second to the default
 * call.
 */
package app.dispatch;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.w6;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.b_2;
import com.inmobi.media.c5;
import com.inmobi.media.d2_2;
import com.inmobi.media.f2_2;
import com.vungle.ads.internal.network.TpatSender;

public final class InterstitialRunnable implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final Object first;
    public final Object second;

    public InterstitialRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                w6.b((InterstitialCallback) this.first, (Interstitial) this.second);
                return;
            case 1:
                b_2.b((b_2) this.first, (AdMetaInfo) this.second);
                return;
            case 2:
                f2_2.a((d2_2) this.first, (c5) this.second);
                return;
            default:
                // In this branch first must be the sender object and second a String; other kinds
                // give the same fields different types.
                TpatSender.a((TpatSender) this.first, (String) this.second);
                return;
        }
    }
}
