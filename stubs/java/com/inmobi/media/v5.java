// Stand-in for an InMobi SDK internal class (not served); its steps do nothing.
package com.inmobi.media;

public final class v5 {
    public static void a(v5 task, o8 result) {
    }
}
