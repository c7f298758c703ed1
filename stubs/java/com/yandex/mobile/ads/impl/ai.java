// Stand-in for a Yandex Mobile Ads SDK internal class (not served); its steps do nothing.
package com.yandex.mobile.ads.impl;

public final class ai {
    public static void b(ai loader, k5 value) {
    }
}
