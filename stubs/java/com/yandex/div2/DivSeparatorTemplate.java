// Stand-in for DivKit's `DivSeparatorTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * All checks here return a fixed true and leave the argument unread, so any List, String, Long or
 * Double passes, where DivKit's checks can fail.
 */
public final class DivSeparatorTemplate {
    public static boolean A(List p0) { return true; }
    public static boolean a(List p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean d(String p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean n(List p0) { return true; }
    public static boolean p(Long p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean r(Double p0) { return true; }
    public static boolean s(List p0) { return true; }
    public static boolean t(List p0) { return true; }
    public static boolean v(List p0) { return true; }
    public static boolean w(List p0) { return true; }
    public static boolean x(String p0) { return true; }
    public static boolean y(List p0) { return true; }
    public static boolean z(List p0) { return true; }
}
