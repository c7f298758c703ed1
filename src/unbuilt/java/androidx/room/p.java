/*
 * Defers one of six single-argument calls behind Runnable, chosen by c when run executes.
 */
package androidx.room;

import com.inmobi.media.j1_2;
import com.inmobi.media.qc;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

/** Runs one of several deferred calls, selected by the id passed at construction. */
public final class p implements Runnable {
    /**
     * 0 to 4 select named cases, and 5 or any other value runs MRAIDPresenter.e.
     */
    public final int c;
    public final Object d;

    public p(Object receiver, int i) {
        this.c = i;
        this.d = receiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reads both fields into locals once; each case then casts obj to its target type.
        int i = this.c;
        Object obj = this.d;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.b((QueryInterceptorDatabase) obj);
                return;
            case 1:
                ((com.applovin.exoplayer2.ui.f_2) obj).b();
                return;
            case 2:
                j1_2.g((j1_2) obj);
                return;
            case 3:
                qc.a((qc) obj);
                return;
            case 4:
                LoadOperationState.a((LoadOperationState) obj);
                return;
            default:
                MRAIDPresenter.e((MRAIDPresenter) obj);
                return;
        }
    }
}
