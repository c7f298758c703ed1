// Stand-in for the media source event listener of the Yandex Mobile Ads SDK's bundled ExoPlayer (not served).
package com.yandex.mobile.ads.impl;

import java.io.IOException;

public interface fg0 {
    void a(int windowIndex, eg0.b_2 mediaPeriodId, uf0 mediaLoadData);

    void a(int windowIndex, eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData);

    void b(int windowIndex, eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData);

    void c(int windowIndex, eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData);

    void a(int windowIndex, eg0.b_2 mediaPeriodId, jc0 loadEventInfo, uf0 mediaLoadData, IOException error, boolean wasCanceled);

    // The dispatcher for one window and period; no listener is ever added to it, so its events reach no one.
    final class a_2 {
        public final int a;
        public final eg0.b_2 b;

        public a_2(int windowIndex, eg0.b_2 mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }

        public static void e(a_2 dispatcher, fg0 listener, jc0 loadEventInfo, uf0 mediaLoadData) {
            listener.a(dispatcher.a, dispatcher.b, loadEventInfo, mediaLoadData);
        }

        public void a(uf0 mediaLoadData) {
        }

        public void a(jc0 loadEventInfo, uf0 mediaLoadData) {
        }

        public void b(jc0 loadEventInfo, uf0 mediaLoadData) {
        }

        public void c(jc0 loadEventInfo, uf0 mediaLoadData) {
        }

        public void a(jc0 loadEventInfo, uf0 mediaLoadData, IOException error, boolean wasCanceled) {
        }
    }
}
