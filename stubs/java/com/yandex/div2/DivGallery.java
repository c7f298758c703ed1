// Stand-in for DivKit's `DivGallery` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivGallery {
    public static boolean c(List p0) { return true; }
    public static boolean d(Long p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(Double p0) { return true; }
    public static boolean i(Long p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean o(Long p0) { return true; }
    public static boolean r(Long p0) { return true; }
    public static boolean t(List p0) { return true; }
    public static boolean v(List p0) { return true; }
    public static boolean w(Double p0) { return true; }
    public static boolean x(List p0) { return true; }
}
