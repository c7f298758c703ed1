// Stand-in for the utilities of the Yandex Mobile Ads SDK's bundled ExoPlayer (not served).
package com.yandex.mobile.ads.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class zi1 {
    public static Handler a(Handler.Callback callback) {
        return new Handler(Looper.myLooper(), callback);
    }

    public static boolean a(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
