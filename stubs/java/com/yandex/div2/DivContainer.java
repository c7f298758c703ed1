// Stand-in for DivKit's `DivContainer` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivContainer {
    public static boolean a(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean m(Double p0) { return true; }
    public static boolean n(List p0) { return true; }
    public static boolean o(Long p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean r(List p0) { return true; }
    public static boolean s(String p0) { return true; }
}
