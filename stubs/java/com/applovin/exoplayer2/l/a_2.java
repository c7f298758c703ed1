// Stand-in for a helper of the AppLovin SDK's bundled ExoPlayer copy (not served); it hands the value back.
package com.applovin.exoplayer2.l;

public final class a_2 {
    public static <T> T b(T value) {
        return value;
    }
}
