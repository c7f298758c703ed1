/*
 * Runs one of six static calls chosen by taskId, each taking target and argument cast to the types
 * that call expects. Ids 0 through 4 select the cases in order, and every other id goes to l70.b.
 * Casts are checked only when run() executes, so a mismatched pair fails there with
 * ClassCastException and not at construction.
 */
package tasks;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.exoplayer2.m.n;
import com.applovin.exoplayer2.m.o_2;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.i9;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.util.concurrent.ListenableFuture;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.yandex.mobile.ads.impl.l70;
import com.yandex.mobile.ads.impl.qq1;

public final class TwoArgTaskRunnable implements Runnable {
    public final Object argument;
    public final int taskId;
    public final Object target;

    /**
     * The parameter order is target, argument, id, though the fields are assigned id first; for
     * example new TwoArgTaskRunnable(worker, future, 0) runs ConstraintTrackingWorker.a(worker,
     * future).
     */
    public TwoArgTaskRunnable(Object obj, Object obj2, int i) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                ConstraintTrackingWorker.a((ConstraintTrackingWorker) target, (ListenableFuture) argument);
                break;
            }
            case 1: {
                n.a_2.h((n.a_2) target, (o_2) argument);
                break;
            }
            case 2: {
                i9.c((RewardedCallback) target, (Rewarded) argument);
                break;
            }
            case 3: {
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) target, (VideoSize) argument);
                break;
            }
            case 4: {
                LevelPlayNativeAd.c((LevelPlayNativeAd) target, (AdInfo) argument);
                break;
            }
            // Reached for 5 and above or for any negative id.
            default: {
                l70.b((l70) target, (qq1) argument);
                break;
            }
        }
    }
}
