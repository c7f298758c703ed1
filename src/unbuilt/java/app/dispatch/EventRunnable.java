/*
 * Queues one of six two-argument static calls as a Runnable. Kinds 0 to 4 select explicit branches
 * and any other kind reaches the default. The calls come from several unrelated libraries, so the
 * types expected in first and second change completely from one kind to the next. A mismatch only
 * shows as a ClassCastException when run() executes.
 */
package app.dispatch;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.i9;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.yandex.mobile.ads.impl.ef;
import com.yandex.mobile.ads.impl.k5;

import java.util.List;

public final class EventRunnable implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final Object first;
    public final Object second;

    public EventRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                i9.b((RewardedCallback) this.first, (Rewarded) this.second);
                return;
            case 1:
                // Here first must be a List and second the owning object, the reverse of the
                // owner-first order used by branches 2 and 4 and by the default.
                com.velvovik.adapters.mintegral.d.b((List) this.first,
                        (com.velvovik.adapters.mintegral.d) this.second);
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.first,
                        (String) this.second);
                return;
            case 3:
                RemovalListeners.a((RemovalListener) this.first, (RemovalNotification) this.second);
                return;
            case 4:
                LevelPlayNativeAd.b((LevelPlayNativeAd) this.first, (IronSourceError) this.second);
                return;
            default:
                ef.b((ef) this.first, (k5) this.second);
                return;
        }
    }
}
