// Stand-in for an event flag set of the AppLovin SDK's bundled ExoPlayer copy (not served).
package com.applovin.exoplayer2.l;

public final class m {
    private final int[] flags;

    public m(int... flags) {
        this.flags = flags;
    }

    public int a() {
        return flags.length;
    }

    public int b(int index) {
        return flags[index];
    }
}
