// Stand-in for a Yandex Mobile Ads SDK internal class (not served); its steps do nothing.
package com.yandex.mobile.ads.impl;

public final class mo1 {
    public static final class a_2 {
        public static void b(a_2 task, qo1 value) {
        }
    }
}
