// Stand-in for DivKit's internal log switch (not served); logging is off.
package com.yandex.div.internal;

public final class Log {
    public static boolean isEnabled() {
        return false;
    }

    public static void e(String tag, String message, Throwable t) {
    }
}
