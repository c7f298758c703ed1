// Stand-in for DivKit's `DivSeparator` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivSeparator {
    public static boolean a(List p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean d(Long p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean n(String p0) { return true; }
    public static boolean o(List p0) { return true; }
    public static boolean q(Long p0) { return true; }
}
