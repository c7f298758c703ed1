/*
 * Defers one of seven single-argument static calls behind a Runnable, chosen by kind. Kinds 0 to 5
 * are explicit, and any other value reaches the default, which expects a Set. The constructor
 * stores first without checking it, so the object must match the type its kind casts to when run()
 * executes.
 */
package app.dispatch;

import android.content.Context;

import com.chartboost.sdk.impl.q8;
import com.velvovik.internal.impl.ze;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.inmobi.media.cb;
import com.inmobi.media.v2;
import com.unity3d.services.banners.BannerView;
import com.yandex.mobile.ads.impl.eo1;

import java.util.Set;

public final class SingleArgRunnable implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final Object first;

    public SingleArgRunnable(Object obj, int i) {
        this.kind = i;
        this.first = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                q8.a((q8) this.first);
                return;
            case 1:
                ze.a((ze) this.first);
                return;
            case 2:
                DefaultAnalyticsCollector.f((DefaultAnalyticsCollector) this.first);
                return;
            case 3:
                cb.f((Context) this.first);
                return;
            case 4:
                // v2 here is com.inmobi.media.v2, a different class from the
                // com.chartboost.sdk.impl.v2 used in SwitchRunnable.
                v2.a((v2) this.first);
                return;
            case 5:
                BannerView.a((BannerView) this.first);
                return;
            default:
                eo1.f((Set) this.first);
                return;
        }
    }
}
