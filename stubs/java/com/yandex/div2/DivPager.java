// Stand-in for DivKit's `DivPager` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivPager {
    public static boolean a(List p0) { return true; }
    public static boolean b(List p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean i(Double p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean m(Long p0) { return true; }
    public static boolean o(Long p0) { return true; }
    public static boolean p(Long p0) { return true; }
}
