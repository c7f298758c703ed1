// Stand-in for DivKit's `DivVideo` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivVideo {
    public static boolean d(List p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean h(String p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean n(List p0) { return true; }
    public static boolean o(Long p0) { return true; }
    public static boolean p(List p0) { return true; }
    public static boolean r(List p0) { return true; }
    public static boolean t(String p0) { return true; }
    public static boolean u(String p0) { return true; }
    public static boolean v(Long p0) { return true; }
    public static boolean w(List p0) { return true; }
    public static boolean x(List p0) { return true; }
    public static boolean y(List p0) { return true; }
}
