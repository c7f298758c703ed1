// Stand-in for DivKit's `DivGalleryTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * Every validator returns a fixed true for any list, Long or Double, whereas DivKit's generated
 * checks reject values outside their allowed range.
 */
public final class DivGalleryTemplate {
    public static boolean A(Long p0) { return true; }
    public static boolean B(Double p0) { return true; }
    public static boolean C(List p0) { return true; }
    public static boolean D(Long p0) { return true; }
    public static boolean E(List p0) { return true; }
    public static boolean F(Long p0) { return true; }
    public static boolean a(List p0) { return true; }
    public static boolean c(Long p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(Double p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean m(Long p0) { return true; }
    public static boolean o(List p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean r(List p0) { return true; }
    public static boolean t(List p0) { return true; }
    public static boolean v(List p0) { return true; }
    public static boolean x(List p0) { return true; }
    public static boolean y(Long p0) { return true; }
}
