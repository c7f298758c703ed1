// Stand-in for DivKit's `DivInputTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * Each of the 28 checks returns true without touching its argument, so no List, Long or String,
 * null or not, is ever refused, whereas DivKit's validators can refuse values.
 */
public final class DivInputTemplate {
    public static boolean B(List p0) { return true; }
    public static boolean C(List p0) { return true; }
    public static boolean E(Long p0) { return true; }
    public static boolean F(Long p0) { return true; }
    public static boolean G(String p0) { return true; }
    public static boolean H(Long p0) { return true; }
    public static boolean J(Long p0) { return true; }
    public static boolean a(String p0) { return true; }
    public static boolean b(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(Long p0) { return true; }
    public static boolean i(Long p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean m(String p0) { return true; }
    public static boolean n(Long p0) { return true; }
    public static boolean o(String p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean r(Long p0) { return true; }
    public static boolean s(List p0) { return true; }
    public static boolean t(List p0) { return true; }
    public static boolean u(Long p0) { return true; }
    public static boolean v(List p0) { return true; }
    public static boolean y(List p0) { return true; }
    public static boolean z(List p0) { return true; }
}
