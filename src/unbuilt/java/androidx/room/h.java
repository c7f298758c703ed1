/*
 * Defers one of two three-argument static calls behind Runnable; c picks the call, and d, e and f
 * are cast to its parameter types when run executes.
 */
package androidx.room;

import android.os.Handler;

import com.inmobi.media.d2_2;
import com.inmobi.media.f2_2;

/** Runs one of several deferred three-argument calls, selected by the id passed at construction. */
public final class h implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    /**
     * The id sits second, between the receiver and the two arguments; 0 selects the
     * QueryInterceptorDatabase call and any other value the f2_2 call.
     */
    public h(Object receiver, int i, Object first, Object second) {
        this.c = i;
        this.d = receiver;
        this.e = first;
        this.f = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) this.d, (String) this.e, (Object[]) this.f);
                return;
            default:
                f2_2.b_2.a((d2_2) this.d, (f2_2.b_2) this.e, (Handler) this.f);
                return;
        }
    }
}
