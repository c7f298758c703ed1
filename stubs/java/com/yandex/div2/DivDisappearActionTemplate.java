// Stand-in for DivKit's `DivDisappearActionTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivDisappearActionTemplate {
    public static boolean b(Long p0) { return true; }
    public static boolean c(Long p0) { return true; }
    public static boolean d(Long p0) { return true; }
    public static boolean f(Long p0) { return true; }
    public static boolean g(Long p0) { return true; }
    public static boolean h(String p0) { return true; }
}
