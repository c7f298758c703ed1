// Stand-in for DivKit's `DivCustomTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * Each method returns true for any argument, so nothing is rejected, unlike DivKit's validators,
 * which can fail a value.
 */
public final class DivCustomTemplate {
    public static boolean b(List p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean k(String p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean n(String p0) { return true; }
    public static boolean o(Long p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean r(List p0) { return true; }
    public static boolean s(List p0) { return true; }
    public static boolean v(List p0) { return true; }
    public static boolean w(List p0) { return true; }
    public static boolean x(List p0) { return true; }
}
