// Stand-in for the transfer listener type of the Yandex Mobile Ads SDK's bundled ExoPlayer (not served); a bare type.
package com.yandex.mobile.ads.impl;

public interface gh1 {
}
