// Stand-in for an InMobi SDK internal class (not served); its steps do nothing.
package com.inmobi.media;

public final class bc {
    public static void a(bc task, Object value) {
    }
}
