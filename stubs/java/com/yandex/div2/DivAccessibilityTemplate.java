// Stand-in for DivKit's `DivAccessibilityTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivAccessibilityTemplate {
    public static boolean b(String p0) { return true; }
    public static boolean d(String p0) { return true; }
    public static boolean e(String p0) { return true; }
    public static boolean f(String p0) { return true; }
}
