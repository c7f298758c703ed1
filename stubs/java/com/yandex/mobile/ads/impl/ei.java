// Stand-in for a Yandex Mobile Ads SDK internal class (not served); its steps do nothing.
package com.yandex.mobile.ads.impl;

public final class ei {
    public static void b(ei loader, k5 value) {
    }
}
