// Stand-in for DivKit's `DivShadowTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivShadowTemplate {
    public static boolean a(Long p0) { return true; }
    public static boolean c(Long p0) { return true; }
    public static boolean d(Double p0) { return true; }
}
