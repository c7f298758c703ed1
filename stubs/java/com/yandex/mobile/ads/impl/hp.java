// Stand-in for a Yandex Mobile Ads SDK internal class (not served); its steps do nothing.
package com.yandex.mobile.ads.impl;

public final class hp {
    public static void a(hp task, String value) {
    }
}
