/*
 * Defers one of five two-argument static calls behind Runnable. The id picks the call, d becomes
 * the first argument and e the second. Each is cast when run executes, not when the runner is
 * built.
 */
package androidx.room;

import com.inmobi.media.i7;
import com.inmobi.media.yc;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.yandex.div.core.expression.variables.GlobalVariableController;
import com.yandex.div.data.Variable;
import com.yandex.mobile.ads.impl.d01;
import com.yandex.mobile.ads.impl.z2;

import java.io.Serializable;

/** Runs one of several deferred two-argument calls, selected by the id passed at construction. */
public final class l_2 implements Runnable {
    /**
     * 0 to 3 select named cases, and 4 or every other value runs d01.b.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public l_2(Object receiver, Object argument, int i) {
        this.c = i;
        this.d = receiver;
        this.e = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                QueryInterceptorDatabase.k((QueryInterceptorDatabase) this.d, (String) this.e);
                return;
            case 1:
                i7.a((i7) this.d, (yc) this.e);
                return;
            case 2:
                // Here e is cast only to Serializable, so this case accepts any serializable
                // value.
                FilePreferences.a((FilePreferences) this.d, (Serializable) this.e);
                return;
            case 3:
                GlobalVariableController.a((GlobalVariableController) this.d, (Variable[]) this.e);
                return;
            default:
                d01.b((d01) this.d, (z2) this.e);
                return;
        }
    }
}
