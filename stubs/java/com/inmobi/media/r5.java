// Stand-in for an internal class of the InMobi SDK (not served); its step does nothing.
package com.inmobi.media;

public class r5 {
    public static void a(r5 target) {
    }
}
