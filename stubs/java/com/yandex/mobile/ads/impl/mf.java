// Stand-in for the base media source of the Yandex Mobile Ads SDK's bundled ExoPlayer (not served): makes event dispatchers; no caller ever enables it.
package com.yandex.mobile.ads.impl;

import com.monetization.ads.exo.drm.f_2;

public abstract class mf {
    public abstract void a(gh1 transferListener);

    public abstract void a();

    public abstract void b();

    public abstract void e();

    public final Object c() {
        return null;
    }

    public final boolean d() {
        return false;
    }

    public final fg0.a_2 b(eg0.b_2 mediaPeriodId) {
        return new fg0.a_2(0, mediaPeriodId);
    }

    public final fg0.a_2 b(int windowIndex, eg0.b_2 mediaPeriodId) {
        return new fg0.a_2(windowIndex, mediaPeriodId);
    }

    public final f_2.a_2 a(eg0.b_2 mediaPeriodId) {
        return new f_2.a_2(0, mediaPeriodId);
    }

    public final f_2.a_2 a(int windowIndex, eg0.b_2 mediaPeriodId) {
        return new f_2.a_2(windowIndex, mediaPeriodId);
    }
}
