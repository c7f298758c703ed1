// Stand-in for DivKit's `DivTooltip` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivTooltip {
    public static boolean a(Long p0) { return true; }
    public static boolean b(String p0) { return true; }
    public static boolean c(Long p0) { return true; }
}
