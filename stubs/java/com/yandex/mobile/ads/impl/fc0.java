// Stand-in for an internal listener set of Yandex Mobile Ads (not served); only its event type is used here.
package com.yandex.mobile.ads.impl;

public final class fc0 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
