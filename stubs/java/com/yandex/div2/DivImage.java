// Stand-in for DivKit's `DivImage` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivImage {
    public static boolean b(List p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(Double p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean k(Long p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean o(List p0) { return true; }
    public static boolean p(List p0) { return true; }
    public static boolean q(Double p0) { return true; }
    public static boolean r(Long p0) { return true; }
    public static boolean t(List p0) { return true; }
    public static boolean u(List p0) { return true; }
}
