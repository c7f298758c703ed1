/*
 * Defers one of five static calls until run(): the constructor fixes a target and a kind, and each
 * run() casts the target to the type its kind's branch expects and passes it to that class's
 * static method.
 */
package androidx.room;

import com.inmobi.media.j1_2;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

/** Runs one of several callbacks on the stored object, chosen by the index given at construction. */
public final class t implements Runnable {
    public final int c;
    public final Object d;

    public t(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void run() {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 0:
                QueryInterceptorStatement.e((QueryInterceptorStatement) target);
                return;
            case 1:
                j1_2.d((j1_2) target);
                return;
            case 2:
                ShowOperationState.c((ShowOperationState) target);
                return;
            case 3:
                BannerAd$adPlayCallback$1.d((BannerAd) target);
                return;
            // Kind 4 and every other unlisted value, negative ones included, land here, so they
            // need an MRAIDPresenter target or the cast throws ClassCastException.
            default:
                MRAIDPresenter.f((MRAIDPresenter) target);
                return;
        }
    }
}
