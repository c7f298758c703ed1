// Stand-in for the media source interface of the Yandex Mobile Ads SDK's bundled ExoPlayer (not served).
package com.yandex.mobile.ads.impl;

import android.os.Handler;

public interface eg0 {
    void a(Handler handler, fg0 listener);

    void a(Handler handler, com.monetization.ads.exo.drm.f_2 listener);

    void a(fg0 listener);

    void a(com.monetization.ads.exo.drm.f_2 listener);

    void a(c caller, gh1 transferListener, Object playerId);

    void a(c caller);

    void b(c caller);

    void c(c caller);

    final class b_2 {
    }

    interface c {
        void a(eg0 source, uf1 timeline);
    }
}
