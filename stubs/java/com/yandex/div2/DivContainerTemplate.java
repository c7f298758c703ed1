// Stand-in for DivKit's `DivContainerTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * Every validator here returns true for any list or number, whereas DivKit's generated validators
 * reject values outside their allowed range.
 */
public final class DivContainerTemplate {
    public static boolean A(List p0) { return true; }
    public static boolean B(List p0) { return true; }
    public static boolean C(List p0) { return true; }
    public static boolean D(List p0) { return true; }
    public static boolean a(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean n(Long p0) { return true; }
    public static boolean p(List p0) { return true; }
    public static boolean r(List p0) { return true; }
    public static boolean s(List p0) { return true; }
    public static boolean t(Long p0) { return true; }
    public static boolean v(List p0) { return true; }
    public static boolean w(List p0) { return true; }
    public static boolean x(List p0) { return true; }
    public static boolean y(List p0) { return true; }
    public static boolean z(List p0) { return true; }
}
