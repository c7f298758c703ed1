// Stand-in for an internal event collector of Yandex Mobile Ads (not served); its steps do nothing.
package com.yandex.mobile.ads.impl;

public final class pq {
    public static void l(r9.a_2 eventTime, jx0 value, r9 listener) {
    }

    public static void I(r9.a_2 eventTime, int value, r9 listener) {
    }
}
