// Stand-in for DivKit's `DivGifImage` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivGifImage {
    public static boolean a(Long p0) { return true; }
    public static boolean b(List p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean l(Double p0) { return true; }
    public static boolean m(Long p0) { return true; }
    public static boolean n(List p0) { return true; }
    public static boolean o(List p0) { return true; }
    public static boolean r(List p0) { return true; }
    public static boolean t(List p0) { return true; }
}
