// Stand-in for DivKit's `DivScaleTransition` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivScaleTransition {
    public static boolean b(Double p0) { return true; }
    public static boolean c(Double p0) { return true; }
    public static boolean e(Long p0) { return true; }
    public static boolean f(Double p0) { return true; }
}
