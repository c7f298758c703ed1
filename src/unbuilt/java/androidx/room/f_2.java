/*
 * Defers one of six two-argument static calls behind Runnable. The id chooses the call, d supplies
 * the first argument and e the second. Both are cast only when run executes, so a mismatched pair
 * built here fails later with ClassCastException.
 */
package androidx.room;

import android.app.job.JobParameters;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.w6;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.yandex.mobile.ads.impl.c81;
import com.yandex.mobile.ads.impl.nt0;

/** Runs one of several deferred two-argument calls, selected by the id passed at construction. */
public final class f_2 implements Runnable {
    /**
     * 0 to 4 select the named cases, and 5 or every other value runs the nt0 call.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public f_2(Object receiver, Object argument, int i) {
        this.c = i;
        this.d = receiver;
        this.e = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                // In this case e must be a String array; it is handed over without checks, so a
                // null or empty array reaches the callback as given.
                MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient) this.d, (String[]) this.e);
                return;
            case 1:
                w6.a((InterstitialCallback) this.d, (Interstitial) this.e);
                return;
            case 2:
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.d, (JobParameters) this.e);
                return;
            case 3:
                DownloadHelper.g((DownloadHelper) this.d, (DownloadHelper.Callback) this.e);
                return;
            case 4:
                c81.c((c81) this.d, (c81.a_2) this.e);
                return;
            default:
                nt0.a((nt0) this.d, (nt0.b_2) this.e);
                return;
        }
    }
}
