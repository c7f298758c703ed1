// Stand-in for DivKit's `DivShadow` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivShadow {
    public static boolean a(Long p0) { return true; }
    public static boolean b(Double p0) { return true; }
    public static boolean c(Double p0) { return true; }
}
