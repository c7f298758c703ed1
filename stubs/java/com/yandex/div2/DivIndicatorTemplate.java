// Stand-in for DivKit's `DivIndicatorTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * All nineteen checks return true and never read the argument, so null passes too, whereas
 * DivKit's validators can return false.
 */
public final class DivIndicatorTemplate {
    public static boolean b(List p0) { return true; }
    public static boolean d(Long p0) { return true; }
    public static boolean e(String p0) { return true; }
    public static boolean i(Double p0) { return true; }
    public static boolean k(Long p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean n(List p0) { return true; }
    public static boolean o(Double p0) { return true; }
    public static boolean p(List p0) { return true; }
    public static boolean r(List p0) { return true; }
    public static boolean s(List p0) { return true; }
    public static boolean t(List p0) { return true; }
    public static boolean u(List p0) { return true; }
    public static boolean v(Double p0) { return true; }
    public static boolean w(Double p0) { return true; }
    public static boolean x(List p0) { return true; }
    public static boolean y(List p0) { return true; }
    public static boolean z(List p0) { return true; }
}
