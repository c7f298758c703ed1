// Stand-in for DivKit's `DivInput` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivInput {
    public static boolean A(List p0) { return true; }
    public static boolean B(Long p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean e(Long p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean o(List p0) { return true; }
    public static boolean p(String p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean r(Long p0) { return true; }
    public static boolean s(Long p0) { return true; }
    public static boolean v(Long p0) { return true; }
    public static boolean w(List p0) { return true; }
    public static boolean x(Long p0) { return true; }
    public static boolean y(String p0) { return true; }
    public static boolean z(String p0) { return true; }
}
