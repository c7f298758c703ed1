// Stand-in for an internal listener type of Yandex Mobile Ads (not served); only its types are used here.
package com.yandex.mobile.ads.impl;

public interface r9 {
    final class a_2 {
    }
}
