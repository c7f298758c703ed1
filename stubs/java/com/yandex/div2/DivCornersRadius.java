// Stand-in for DivKit's `DivCornersRadius` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivCornersRadius {
    public static boolean b(Long p0) { return true; }
    public static boolean c(Long p0) { return true; }
    public static boolean e(Long p0) { return true; }
    public static boolean f(Long p0) { return true; }
    public static boolean g(Long p0) { return true; }
}
