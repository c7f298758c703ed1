// Stand-in for DivKit's `DivIndicator` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivIndicator {
    public static boolean a(String p0) { return true; }
    public static boolean c(String p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean e(Long p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean j(Double p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean n(Double p0) { return true; }
    public static boolean o(List p0) { return true; }
    public static boolean p(Long p0) { return true; }
    public static boolean r(List p0) { return true; }
}
