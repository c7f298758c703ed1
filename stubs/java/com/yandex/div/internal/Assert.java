// Stand-in for DivKit's internal assertions (not served); assertions are off.
package com.yandex.div.internal;

public final class Assert {
    public static boolean isEnabled() {
        return false;
    }

    public static void fail(String message, Throwable t) {
    }
}
