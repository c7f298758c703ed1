// Stand-in for DivKit's `DivDisappearAction` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivDisappearAction {
    public static boolean a(Long p0) { return true; }
    public static boolean c(String p0) { return true; }
    public static boolean e(Long p0) { return true; }
    public static boolean g(String p0) { return true; }
    public static boolean h(Long p0) { return true; }
}
