/*
 * Defers one of two calls that each take three objects and an int. The constructor used decides
 * kind: 0 for the ad callback form and 1 for the uploader form, and no other value can be set.
 * Both forms share the fields, so third holds a String in kind 0 but a Runnable in kind 1.
 */
package app.dispatch;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

public final class AdCallbackRunnable implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int number;

    public AdCallbackRunnable(AdCallback first, Ad second, String third, int number) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.chartboost.sdk.impl.d.a((AdCallback) this.first, (Ad) this.second, (String) this.third, this.number);
                return;
            default:
                // Kind 1 passes number before third, matching the uploader constructor's parameter
                // order rather than field order.
                Uploader.a((Uploader) this.first, (TransportContext) this.second, this.number, (Runnable) this.third);
                return;
        }
    }

    public AdCallbackRunnable(Uploader first, TransportContext second, int number, Runnable third) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
    }
}
