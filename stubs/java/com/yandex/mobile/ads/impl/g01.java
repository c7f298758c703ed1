// Stand-in for a Yandex Mobile Ads SDK internal class (not served); its steps do nothing.
package com.yandex.mobile.ads.impl;

public final class g01 {
    public static void b(d5 value, g01 task) {
    }
}
