// Stand-in for an internal class of Yandex Mobile Ads (not served); its step does nothing here.
package com.yandex.mobile.ads.impl;

public class j3 {
    public void b() {
    }
}
