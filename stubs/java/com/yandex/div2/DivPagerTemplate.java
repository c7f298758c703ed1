// Stand-in for DivKit's `DivPagerTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * Each check returns true whatever its argument, null included, so code that calls it never sees a
 * rejection, unlike with DivKit's validators.
 */
public final class DivPagerTemplate {
    public static boolean a(List p0) { return true; }
    public static boolean b(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(Long p0) { return true; }
    public static boolean j(Long p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean n(List p0) { return true; }
    public static boolean p(List p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean r(Long p0) { return true; }
    public static boolean s(List p0) { return true; }
    public static boolean t(List p0) { return true; }
    public static boolean v(String p0) { return true; }
    public static boolean w(String p0) { return true; }
    public static boolean x(List p0) { return true; }
    public static boolean y(List p0) { return true; }
    public static boolean z(List p0) { return true; }
}
