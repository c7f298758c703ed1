// Stand-in for the Vungle SDK's tracking URL sender (not served); Vungle's servers cannot be reached, so it sends nothing.
package com.vungle.ads.internal.network;

public final class TpatSender {
    public static void a(TpatSender sender, String url) {
    }
}
