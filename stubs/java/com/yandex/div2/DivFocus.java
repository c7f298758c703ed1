// Stand-in for DivKit's `DivFocus` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivFocus {
    public static boolean a(List p0) { return true; }
    public static boolean b(List p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static final class NextFocusIds {
        public static boolean b(String p0) { return true; }
        public static boolean c(String p0) { return true; }
        public static boolean e(String p0) { return true; }
        public static boolean h(String p0) { return true; }
    }
}
