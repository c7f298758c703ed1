/*
 * Defers one of seven two-argument static calls behind Runnable. The id picks the call, d supplies
 * the first argument and e the second. Both are cast when run executes, so a mismatched id and
 * object pair fails there with ClassCastException.
 */
package androidx.room;

import android.graphics.SurfaceTexture;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.la;
import com.vungle.ads.BannerAd;
import com.vungle.ads.VungleError;
import com.yandex.mobile.ads.impl.g3;
import com.yandex.mobile.ads.impl.k3;
import com.yandex.mobile.ads.impl.sc1;

/** Runs one of several deferred two-argument calls, selected by the id passed at construction. */
public final class o_2 implements Runnable {
    /**
     * 0 to 5 select named cases, and 6 or any other value runs sc1.b with e cast to
     * SurfaceTexture.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public o_2(Object receiver, Object argument, int i) {
        this.c = i;
        this.d = receiver;
        this.e = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                QueryInterceptorDatabase.i((QueryInterceptorDatabase) this.d, (String) this.e);
                return;
            case 1:
                FirebaseMessaging.e((FirebaseMessaging) this.d, (TaskCompletionSource) this.e);
                return;
            case 2:
                com.inmobi.ads.controllers.e_2.l((com.inmobi.ads.controllers.e_2) this.d, (InMobiAdRequestStatus) this.e);
                return;
            case 3:
                // Cases 0 and 3 both take a String as e but pass it to different targets, so only
                // the id tells them apart.
                la.a((la) this.d, (String) this.e);
                return;
            case 4:
                BannerAd.d((BannerAd) this.d, (VungleError) this.e);
                return;
            case 5:
                g3.b((g3) this.d, (k3) this.e);
                return;
            default:
                sc1.b((sc1) this.d, (SurfaceTexture) this.e);
                return;
        }
    }
}
