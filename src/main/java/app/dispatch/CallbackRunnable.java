/*
 * Packs a call target and one argument into a Runnable so that a fixed two-argument static call
 * can be posted now and run later, with kind choosing which call. The constructor only stores the
 * objects, so a wrong type shows up as a ClassCastException when run() casts, not when the
 * runnable is built. Kinds 0 through 4 map to their own branches, and every other value, for
 * example 5 or -1, reaches the default branch.
 */
package app.dispatch;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.impl.n1_2;
import com.velvovik.internal.content.AdContent;
import com.yandex.mobile.ads.impl.ai;
import com.yandex.mobile.ads.impl.ei;
import com.yandex.mobile.ads.impl.f90;
import com.yandex.mobile.ads.impl.k5;
import com.yandex.mobile.ads.impl.q70;

import java.util.Set;

public final class CallbackRunnable implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                n1_2.e((BannerCallback) this.first, (Banner) this.second);
                return;
            case 1:
                AdContent.b((AdContent) this.first, (Throwable) this.second);
                return;
            case 2:
                com.monetization.ads.exo.drm.f_2.a_2.b((com.monetization.ads.exo.drm.f_2.a_2) this.first,
                        (com.monetization.ads.exo.drm.f_2) this.second);
                return;
            case 3:
                ai.b((ai) this.first, (k5) this.second);
                return;
            case 4:
                ei.b((ei) this.first, (k5) this.second);
                return;
            default:
                q70.l((Set) this.first, (f90) this.second);
                return;
        }
    }
}
