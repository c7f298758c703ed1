// Stand-in for an internal class of Yandex Mobile Ads (not served); only its type is used here.
package com.yandex.mobile.ads.impl;

public class jx0 {
}
