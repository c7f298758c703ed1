/*
 * Defers one of three three-argument static calls behind Runnable. The id selects the call, and d,
 * e and f are cast to that call's parameter types when run executes. The object order given to the
 * constructor must therefore match the chosen case.
 */
package androidx.room;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

/** Runs one of several deferred three-argument calls, selected by the id passed at construction. */
public final class n implements Runnable {
    /**
     * 0 selects the QueryInterceptorDatabase call, 1 the ad insertion source call, and any other
     * value Util.a.
     */
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public n(Object receiver, int i, Object first, Object second) {
        this.c = i;
        this.d = receiver;
        this.e = first;
        this.f = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                QueryInterceptorDatabase.f((QueryInterceptorDatabase) this.d, (String) this.e, (List) this.f);
                return;
            case 1:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.d, (ImmutableMap) this.e, (Timeline) this.f);
                return;
            default:
                // The default case expects a ListenableFuture, a SettableFuture and an
                // AsyncFunction, in d, e, f order.
                Util.a((ListenableFuture) this.d, (SettableFuture) this.e, (AsyncFunction) this.f);
                return;
        }
    }
}
