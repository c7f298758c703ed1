// Stand-in for a task of the Vungle SDK's BaseFullscreenAd.play (not served); its step does nothing.
package com.vungle.ads;

public final class BaseFullscreenAd$play$1 {
    public static void d(BaseFullscreenAd ad) {
    }
}
