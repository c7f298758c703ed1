// Stand-in for DivKit's `DivCornersRadiusTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivCornersRadiusTemplate {
    public static boolean c(Long p0) { return true; }
    public static boolean d(Long p0) { return true; }
    public static boolean f(Long p0) { return true; }
}
