// Stand-in for DivKit's `DivImageTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * Every method returns true without reading its argument, so a null or empty String or List, or
 * any Long or Double, is accepted, while DivKit's checks can reject such values.
 */
public final class DivImageTemplate {
    public static boolean A(List p0) { return true; }
    public static boolean B(Long p0) { return true; }
    public static boolean C(List p0) { return true; }
    public static boolean E(List p0) { return true; }
    public static boolean F(Double p0) { return true; }
    public static boolean a(List p0) { return true; }
    public static boolean b(List p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean m(Long p0) { return true; }
    public static boolean n(List p0) { return true; }
    public static boolean o(List p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean r(List p0) { return true; }
    public static boolean s(String p0) { return true; }
    public static boolean t(List p0) { return true; }
    public static boolean u(List p0) { return true; }
    public static boolean v(List p0) { return true; }
    public static boolean x(List p0) { return true; }
    public static boolean y(List p0) { return true; }
}
