/*
 * Runs one of four fixed static calls chosen by taskId, casting target to the type that call
 * expects. Ids 0, 1 and 2 pick ConstraintTrackingWorker, r5 and BaseFullscreenAd$play$1; any other
 * id, negative ones included, falls to Div2View.a. A target of the wrong type fails with
 * ClassCastException, and only when run() executes.
 */
package tasks;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.inmobi.media.r5;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$1;
import com.yandex.div.core.view2.Div2View;

public final class TaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                ConstraintTrackingWorker.b((ConstraintTrackingWorker) target);
                break;
            }
            case 1: {
                r5.b((r5) target);
                break;
            }
            case 2: {
                BaseFullscreenAd$play$1.c((BaseFullscreenAd) target);
                break;
            }
            default: {
                Div2View.a((Div2View) target);
                break;
            }
        }
    }
}
