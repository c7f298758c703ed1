// Stand-in for DivKit's `DivFixedLengthInputMask` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivFixedLengthInputMask {
    public static boolean a(String p0) { return true; }
    public static boolean b(List p0) { return true; }
    public static boolean e(String p0) { return true; }
    public static final class PatternElement {
        public static boolean b(String p0) { return true; }
    }
}
