// Stand-in for the analytics collector of the AppLovin SDK's bundled ExoPlayer copy (not served). Its
// event steps hand the event to the listener given in where one b_2 callback has that shape; where
// several callbacks share it, the stand-in cannot tell which one is meant and does nothing.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.c.e_2;

public class a_2 {
    public static void b0(a_2 collector) {
    }

    public static void d0(b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata, b_2 listener) {
        listener.a(eventTime, metadata);
    }

    public static void k(b_2.a_2 eventTime, am parameters, b_2 listener) {
        listener.a(eventTime, parameters);
    }

    public static void R(b_2.a_2 eventTime, e_2 counters, b_2 listener) {
    }

    public static void X(b_2.a_2 eventTime, int code, b_2 listener) {
    }

    public static void x(b_2.a_2 eventTime, Exception error, b_2 listener) {
    }
}
