/*
 * Defers one of nine single-argument static calls behind Runnable. c_3 chooses the call, and d is
 * cast to that call's parameter type only when run executes. A wrong pairing of id and object
 * therefore shows up then as ClassCastException.
 */
package androidx.room;

import com.inmobi.media.j1_2;
import com.inmobi.media.la;
import com.inmobi.media.r1_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

/** Runs one of several deferred calls, selected by the id passed at construction. */
public final class q implements Runnable {
    /**
     * 0 to 7 select named cases, and 8 or any other value runs MRAIDPresenter.a.
     */
    public final int c_3;
    public final Object d;

    public q(Object receiver, int i) {
        this.c_3 = i;
        this.d = receiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c_3) {
            case 0:
                QueryInterceptorStatement.b((QueryInterceptorStatement) this.d);
                return;
            case 1:
                j1_2.h((j1_2) this.d);
                return;
            case 2:
                la.b((la) this.d);
                return;
            case 3:
                r1_2.a((r1_2) this.d);
                return;
            case 4:
                // This case casts d to InMobiUserDataModel, not to the service type whose static
                // method it calls.
                InMobiUnifiedIdService.a((InMobiUserDataModel) this.d);
                return;
            case 5:
                com.monetization.ads.banner.c.e((com.monetization.ads.banner.c) this.d);
                return;
            case 6:
                YouTubePlayerBridge.e((YouTubePlayerBridge) this.d);
                return;
            case 7:
                // Here d must be a BannerAd, which is passed to a static method on its ad play
                // callback class.
                BannerAd$adPlayCallback$1.f((BannerAd) this.d);
                return;
            default:
                MRAIDPresenter.a((MRAIDPresenter) this.d);
                return;
        }
    }
}
