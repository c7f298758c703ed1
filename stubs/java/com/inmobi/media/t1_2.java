// Stand-in for an InMobi SDK internal class (not served); its steps do nothing.
package com.inmobi.media;

public final class t1_2 {
    public static void a(t1_2 task, u1_2 value) {
    }
}
