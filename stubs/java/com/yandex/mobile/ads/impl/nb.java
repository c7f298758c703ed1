// Stand-in for the assertions of the Yandex Mobile Ads SDK's bundled ExoPlayer (not served).
package com.yandex.mobile.ads.impl;

public final class nb {
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
