/*
 * Defers one of six single-argument static calls behind Runnable; c_3 picks the call, and d is
 * cast to its parameter type when run executes.
 */
package androidx.room;

import com.google.android.material.search.SearchView;
import com.inmobi.media.j1_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;

/** Runs one of several deferred calls, selected by the id passed at construction. */
public final class s implements Runnable {
    /**
     * 0 to 4 select named cases, and 5 or any other value runs BannerAd$adPlayCallback$1.e.
     */
    public final int c_3;
    public final Object d;

    public s(Object receiver, int i) {
        this.c_3 = i;
        this.d = receiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Exactly one call runs per invocation, since every case returns.
        switch (this.c_3) {
            case 0:
                QueryInterceptorStatement.d((QueryInterceptorStatement) this.d);
                return;
            case 1:
                SearchView.d((SearchView) this.d);
                return;
            case 2:
                j1_2.f((j1_2) this.d);
                return;
            case 3:
                // Casts d to InMobiUnifiedIdInterface rather than to the service type that owns
                // the called method.
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.d);
                return;
            case 4:
                com.monetization.ads.banner.c.b((com.monetization.ads.banner.c) this.d);
                return;
            default:
                BannerAd$adPlayCallback$1.e((BannerAd) this.d);
                return;
        }
    }
}
