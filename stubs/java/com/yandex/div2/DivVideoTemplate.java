// Stand-in for DivKit's `DivVideoTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * DivKit's own validators return false for values outside the schema's limits, so data that passes
 * these may still fail in DivKit.
 */
public final class DivVideoTemplate {
    public static boolean A(List p0) { return true; }
    public static boolean B(List p0) { return true; }
    public static boolean C(List p0) { return true; }
    public static boolean E(List p0) { return true; }
    public static boolean F(List p0) { return true; }
    public static boolean H(List p0) { return true; }
    public static boolean I(List p0) { return true; }
    public static boolean J(List p0) { return true; }
    public static boolean K(List p0) { return true; }
    public static boolean a(Double p0) { return true; }
    public static boolean b(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(String p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean n(List p0) { return true; }
    public static boolean r(List p0) { return true; }
    public static boolean u(List p0) { return true; }
    public static boolean w(List p0) { return true; }
    public static boolean x(List p0) { return true; }
    public static boolean y(List p0) { return true; }
}
