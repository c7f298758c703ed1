// Stand-in for DivKit's `DivFadeTransition` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivFadeTransition {
    public static boolean a(Long p0) { return true; }
    public static boolean b(Double p0) { return true; }
    public static boolean d(Long p0) { return true; }
    public static boolean f(Long p0) { return true; }
}
