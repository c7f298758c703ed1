/*
 * Holds five arguments and a kind, and on run() forwards them, cast in field order, to one of two
 * static calls. Kind 0 selects the first call and every other value selects the second. Kind is
 * the last constructor parameter, after the five objects.
 */
package app.dispatch;

import android.os.Handler;
import android.webkit.WebView;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.ClickError;
import com.inmobi.media.d2_2;
import com.inmobi.media.f2_2;

public final class ClickRunnable implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ClickRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.chartboost.sdk.impl.d.a((Ad) this.first, (AdCallback) this.second, (String) this.third, (ClickError) this.fourth,
                        (com.chartboost.sdk.impl.d) this.fifth);
                return;
            default:
                // Here third must be a Handler and fifth a WebView; a mismatch throws
                // ClassCastException only when run() executes.
                f2_2.b_2.a.a((f2_2.b_2.a) this.first, (d2_2) this.second, (Handler) this.third, (f2_2.b_2) this.fourth, (WebView) this.fifth);
                return;
        }
    }
}
