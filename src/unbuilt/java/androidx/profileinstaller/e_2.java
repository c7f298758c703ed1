/*
 * Wraps a one-argument call in a Runnable so it can be posted or scheduled for later. The id
 * chooses which call run makes. The stored object is cast to that call's parameter type only when
 * run executes, so a mismatched id and object are accepted here and fail later at run time, not at
 * construction.
 */
package androidx.profileinstaller;

import android.content.Context;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.inmobi.media.v7;
import com.yandex.div.core.view2.DivVisibilityActionTracker;
import com.yandex.mobile.ads.impl.eo1;
import com.yandex.mobile.ads.impl.ta;

import java.lang.ref.WeakReference;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/** Runs one of several deferred calls, selected by the id passed at construction. */
public final class e_2 implements Runnable {
    /**
     * Selector for run: 0 through 6 pick a named case, and any other value, including a negative
     * one, falls to the default ta call.
     */
    public final int c;
    public final Object d;

    public e_2(Object receiver, int i) {
        this.c = i;
        this.d = receiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns right after its call, so exactly one target runs per invocation.
        switch (this.c) {
            case 0:
                ProfileInstallerInitializer.b((Context) this.d);
                return;
            case 1:
                DelayMetCommandHandler.b((DelayMetCommandHandler) this.d);
                return;
            case 2:
                DefaultTimeBar.a((DefaultTimeBar) this.d);
                return;
            case 3:
                com.inmobi.ads.controllers.a_2.d((com.inmobi.ads.controllers.a_2) this.d);
                return;
            case 4:
                v7.a((WeakReference) this.d);
                return;
            case 5:
                DivVisibilityActionTracker.a((DivVisibilityActionTracker) this.d);
                return;
            case 6:
                eo1.i((Set) this.d);
                return;
            default:
                ta.b((Function0) this.d);
                return;
        }
    }
}
