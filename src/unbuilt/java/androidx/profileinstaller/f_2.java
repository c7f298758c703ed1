/*
 * Wraps a two-argument call in a Runnable for later execution. The id picks the target, d is
 * passed as the first argument and e as the second. Both are cast only when run executes, so a
 * wrong type shows up then as ClassCastException.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.applovin.exoplayer2.b.g_2;
import com.velvovik.internal.integration.zf;
import com.velvovik.internal.integration.zg;
import com.velvovik.internal.integration.zh;
import com.monetization.ads.common.AdImpressionData;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.internal.VungleInitializer;
import com.yandex.mobile.ads.impl.dq;
import com.yandex.mobile.ads.impl.i01;
import com.yandex.mobile.ads.impl.mo1;

/** Runs one of several deferred two-argument calls, selected by the id passed at construction. */
public final class f_2 implements Runnable {
    /**
     * Selector: 0 through 4 map to named cases, and 5 or any other value reaches the default mo1
     * call.
     */
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * The id is the last parameter; swapping receiver and argument still compiles but makes the
     * casts in run fail.
     */
    public f_2(Object receiver, Object argument, int i) {
        this.c = i;
        this.d = receiver;
        this.e = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.d, (Context) this.e);
                return;
            case 1:
                g_2.a_2.h((g_2.a_2) this.d, (com.applovin.exoplayer2.c.e_2) this.e);
                return;
            case 2:
                zf.a((zg) this.d, (zh) this.e);
                return;
            case 3:
                VungleInitializer.c((InitializationListener) this.d, (VungleInitializer) this.e);
                return;
            case 4:
                i01.h((i01) this.d, (AdImpressionData) this.e);
                return;
            default:
                mo1.a_2.f((mo1.a_2) this.d, (dq) this.e);
                return;
        }
    }
}
