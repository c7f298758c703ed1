/*
 * Defers one of six single-argument static calls behind Runnable, chosen by c when run executes.
 * The stored object d_3 is cast to that call's parameter type only at run time, so the id and the
 * object must be paired correctly at construction.
 */
package androidx.room;

import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.inmobi.ads.controllers.d;
import com.inmobi.media.f2_2$b_2$a;
import com.inmobi.media.l8;
import com.inmobi.media.yb;

import java.util.HashMap;

/** Runs one of several deferred calls, selected by the id passed at construction. */
public final class i_2 implements Runnable {
    /**
     * 0 to 4 select named cases, and 5 or any other value runs yb.b with d_3 cast to HashMap.
     */
    public final int c;
    public final Object d_3;

    public i_2(Object receiver, int i) {
        this.c = i;
        this.d_3 = receiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                QueryInterceptorDatabase.e((QueryInterceptorDatabase) this.d_3);
                return;
            case 1:
                BottomAppBar.a((View) this.d_3);
                return;
            case 2:
                d.B((d) this.d_3);
                return;
            case 3:
                f2_2$b_2$a.a((WebView) this.d_3);
                return;
            case 4:
                l8.B((l8) this.d_3);
                return;
            default:
                yb.b((HashMap) this.d_3);
                return;
        }
    }
}
