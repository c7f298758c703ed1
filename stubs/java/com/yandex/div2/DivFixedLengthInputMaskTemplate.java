// Stand-in for DivKit's `DivFixedLengthInputMaskTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivFixedLengthInputMaskTemplate {
    public static boolean b(String p0) { return true; }
    public static boolean c(String p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static final class PatternElementTemplate {
        public static boolean d(String p0) { return true; }
    }
}
