// Stand-in for a media source type of the AppLovin SDK's bundled ExoPlayer copy (not served); only its period id type is used here.
package com.applovin.exoplayer2.h;

public interface p {
    final class a_2 {
    }
}
