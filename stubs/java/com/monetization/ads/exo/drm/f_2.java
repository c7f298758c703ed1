// Stand-in for the DRM session event listener of the Yandex Mobile Ads SDK's bundled ExoPlayer (not served).
package com.monetization.ads.exo.drm;

import com.yandex.mobile.ads.impl.eg0;

public interface f_2 {
    void a(int windowIndex, eg0.b_2 mediaPeriodId, int state);

    void a(int windowIndex, eg0.b_2 mediaPeriodId);

    void a(int windowIndex, eg0.b_2 mediaPeriodId, Exception error);

    void b(int windowIndex, eg0.b_2 mediaPeriodId);

    void c(int windowIndex, eg0.b_2 mediaPeriodId);

    void d(int windowIndex, eg0.b_2 mediaPeriodId);

    // The dispatcher for one window and period; no listener is ever added to it, so its events reach no one.
    final class a_2 {
        public final int a;
        public final eg0.b_2 b;

        public a_2(int windowIndex, eg0.b_2 mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }

        public static void b(a_2 dispatcher, f_2 listener) {
            listener.a(dispatcher.a, dispatcher.b);
        }

        public void a(int state) {
        }

        public void a() {
        }

        public void a(Exception error) {
        }

        public void b() {
        }

        public void c() {
        }

        public void d() {
        }
    }
}
