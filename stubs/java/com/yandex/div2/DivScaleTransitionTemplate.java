// Stand-in for DivKit's `DivScaleTransitionTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivScaleTransitionTemplate {
    public static boolean c(Double p0) { return true; }
    public static boolean d(Double p0) { return true; }
    public static boolean i(Double p0) { return true; }
    public static boolean j(Double p0) { return true; }
}
