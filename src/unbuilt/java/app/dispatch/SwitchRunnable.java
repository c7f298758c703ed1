/*
 * Defers one of three four-argument static calls behind a Runnable; kinds 0 and 1 are explicit and
 * any other value reaches the default. The general constructor takes kind first and fills the
 * fields in argument order. The second constructor fixes kind to 1 and accepts its arguments in
 * the order the kind 1 call needs.
 */
package app.dispatch;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.impl.v2;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

public final class SwitchRunnable implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SwitchRunnable(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.chartboost.sdk.impl.c.a((Ad) this.first, (com.chartboost.sdk.impl.c) this.second, (String) this.third, (String) this.fourth);
                return;
            case 1:
                // Kind 1 reads third and fourth before second, which matches the second
                // constructor's parameter order. For example, SwitchRunnable(v, "a", "b", cb)
                // calls v2.a(v, "a", "b", cb).
                v2.a((v2) this.first, (String) this.third, (String) this.fourth, (StartCallback) this.second);
                return;
            default:
                DefaultScheduler.a((DefaultScheduler) this.first, (TransportContext) this.second, (TransportScheduleCallback) this.third,
                        (EventInternal) this.fourth);
                return;
        }
    }

    public SwitchRunnable(v2 first, String third, String fourth, StartCallback second) {
        this.kind = 1;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }
}
