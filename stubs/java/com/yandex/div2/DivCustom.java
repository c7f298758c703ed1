// Stand-in for DivKit's `DivCustom` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivCustom {
    public static boolean a(List p0) { return true; }
    public static boolean b(Double p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean f(String p0) { return true; }
    public static boolean h(Long p0) { return true; }
    public static boolean i(String p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean k(Long p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean p(Double p0) { return true; }
}
