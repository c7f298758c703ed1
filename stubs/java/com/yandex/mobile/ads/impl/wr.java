// Stand-in for an internal track selector of Yandex Mobile Ads (not served); it finds no tracks.
package com.yandex.mobile.ads.impl;

import java.util.ArrayList;
import java.util.List;

public final class wr {
    public static final class c {
    }

    public static final class g_2 {
        public interface a_2 {
            List a(int index, hg1 group, int[] values);
        }
    }

    public static List j(c parameters, String language, int index, hg1 group, int[] values) {
        return new ArrayList<>();
    }
}
