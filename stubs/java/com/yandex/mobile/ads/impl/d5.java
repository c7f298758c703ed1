// Stand-in for a Yandex Mobile Ads SDK internal type (not served); a bare type.
package com.yandex.mobile.ads.impl;

public final class d5 {
}
