// Stand-in for an internal log class of the AppLovin SDK's bundled ExoPlayer (not served); it logs nothing.
package com.applovin.exoplayer2.l;

public final class q {
    public static void c(String tag, String message) {
    }
}
