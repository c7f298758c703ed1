// Stand-in for the player interface of the AppLovin SDK's bundled ExoPlayer copy (not served); only its types are used here.
package com.applovin.exoplayer2;

public interface an {
    final class a_2 {
    }

    final class e_2 {
    }
}
