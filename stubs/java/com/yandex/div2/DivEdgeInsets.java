// Stand-in for DivKit's `DivEdgeInsets` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivEdgeInsets {
    public static boolean b(Long p0) { return true; }
    public static boolean c(Long p0) { return true; }
    public static boolean g(Long p0) { return true; }
    public static boolean j(Long p0) { return true; }
    public static boolean k(Long p0) { return true; }
    public static boolean l(Long p0) { return true; }
}
