// Stand-in for a Yandex Mobile Ads SDK internal class (not served); its steps do nothing.
package com.yandex.mobile.ads.impl;

public final class eo0 {
    public static void c(eo0 task, hb1 value) {
    }
}
