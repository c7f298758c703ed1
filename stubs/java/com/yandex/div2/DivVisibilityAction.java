// Stand-in for DivKit's `DivVisibilityAction` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivVisibilityAction {
    public static boolean a(Long p0) { return true; }
    public static boolean b(Long p0) { return true; }
    public static boolean d(String p0) { return true; }
    public static boolean e(Long p0) { return true; }
    public static boolean f(Long p0) { return true; }
    public static boolean h(String p0) { return true; }
}
