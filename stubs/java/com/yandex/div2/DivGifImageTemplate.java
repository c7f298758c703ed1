// Stand-in for DivKit's `DivGifImageTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * All these validators ignore their argument and return true, so no list, string or number fails
 * here, unlike DivKit's validators, which can reject values.
 */
public final class DivGifImageTemplate {
    public static boolean A(List p0) { return true; }
    public static boolean B(List p0) { return true; }
    public static boolean C(List p0) { return true; }
    public static boolean D(List p0) { return true; }
    public static boolean a(Long p0) { return true; }
    public static boolean b(Double p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(Long p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean j(Double p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean n(String p0) { return true; }
    public static boolean p(String p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean s(List p0) { return true; }
    public static boolean w(List p0) { return true; }
    public static boolean x(List p0) { return true; }
    public static boolean y(List p0) { return true; }
    public static boolean z(List p0) { return true; }
}
