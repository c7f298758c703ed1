// Stand-in for DivKit's `DivFadeTransitionTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivFadeTransitionTemplate {
    public static boolean a(Long p0) { return true; }
    public static boolean b(Long p0) { return true; }
    public static boolean d(Double p0) { return true; }
    public static boolean e(Long p0) { return true; }
}
