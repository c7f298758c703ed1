// Stand-in for a Yandex Mobile Ads SDK internal class (not served); its steps do nothing.
package com.yandex.mobile.ads.impl;

import java.util.Set;

public final class q70 {
    public static void l(Set items, f90 value) {
    }

    public static void m(Set items, f90 value) {
    }
}
