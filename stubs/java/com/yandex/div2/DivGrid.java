// Stand-in for DivKit's `DivGrid` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivGrid {
    public static boolean c(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean n(List p0) { return true; }
    public static boolean o(List p0) { return true; }
    public static boolean p(List p0) { return true; }
    public static boolean r(Long p0) { return true; }
    public static boolean s(List p0) { return true; }
}
