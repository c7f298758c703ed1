// Stand-in for DivKit's `DivSlideTransitionTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivSlideTransitionTemplate {
    public static boolean a(Long p0) { return true; }
    public static boolean b(Long p0) { return true; }
    public static boolean d(Long p0) { return true; }
}
