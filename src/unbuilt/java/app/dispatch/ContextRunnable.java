/*
 * Defers a one-argument action behind a Runnable. Kind picks among four targets, and any value
 * other than 0, 1 or 2 falls to the default. Only first is stored, so every branch works from that
 * single object.
 */
package app.dispatch;

import android.os.HandlerThread;

import com.chartboost.sdk.impl.xa;
import com.velvovik.internal.mediation.zf;
import com.google.android.material.search.SearchBar;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class ContextRunnable implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final Object first;

    public ContextRunnable(Object obj, int i) {
        this.kind = i;
        this.first = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                xa.c((Function0) this.first);
                return;
            case 1:
                zf.a((WeakReference) this.first);
                return;
            case 2:
                ((HandlerThread) this.first).quit();
                return;
            default:
                SearchBar.b((SearchBar) this.first);
                return;
        }
    }
}
