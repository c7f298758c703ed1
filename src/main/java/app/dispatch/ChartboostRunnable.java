/*
 * Defers one of two four-argument static calls behind a Runnable, chosen by kind; any kind other
 * than 0 takes the second call. The constructor takes kind first, unlike CallbackRunnable and
 * ClickRunnable, which take it last.
 */
package app.dispatch;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.yandex.mobile.ads.impl.fg0;
import com.yandex.mobile.ads.impl.jc0;
import com.yandex.mobile.ads.impl.uf0;

public final class ChartboostRunnable implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ChartboostRunnable(int i, Object obj, Object obj2, Object obj3, Object obj4) {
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
                // Arguments are cast in field order, so callers must pass the ad, the callback,
                // the string and then the handler object.
                com.chartboost.sdk.impl.d.b((Ad) this.first, (AdCallback) this.second, (String) this.third, (com.chartboost.sdk.impl.d) this.fourth);
                return;
            default:
                fg0.a_2.e((fg0.a_2) this.first, (fg0) this.second, (jc0) this.third, (uf0) this.fourth);
                return;
        }
    }
}
