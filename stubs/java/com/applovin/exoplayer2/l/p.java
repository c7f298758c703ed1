// Stand-in for the listener set of the AppLovin SDK's bundled ExoPlayer copy (not served); only its event type is used here.
package com.applovin.exoplayer2.l;

public final class p {
    public interface a_2 {
        void invoke(Object listener);
    }
}
