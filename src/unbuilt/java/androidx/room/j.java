/*
 * Defers one of two three-argument static calls behind Runnable; c selects the call, and d_3, e
 * and f become its arguments, cast when run executes.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.impl.d;

/** Runs one of several deferred three-argument calls, selected by the id passed at construction. */
public final class j implements Runnable {
    public final int c;
    public final Object d_3;
    public final Object e;
    public final Object f;

    /**
     * Id 0 expects a QueryInterceptorDatabase, a SupportSQLiteQuery and a QueryInterceptorProgram;
     * any other id expects an AdCallback, an Ad and a String.
     */
    public j(Object receiver, int i, Object first, Object second) {
        this.c = i;
        this.d_3 = receiver;
        this.e = first;
        this.f = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                QueryInterceptorDatabase.a((QueryInterceptorDatabase) this.d_3, (SupportSQLiteQuery) this.e, (QueryInterceptorProgram) this.f);
                return;
            default:
                d.a((AdCallback) this.d_3, (Ad) this.e, (String) this.f);
                return;
        }
    }
}
