// Stand-in for DivKit's `DivSlider` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivSlider {
    public static boolean a(String p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean f(Long p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean l(Long p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean o(List p0) { return true; }
    public static boolean q(Long p0) { return true; }
    public static boolean s(List p0) { return true; }
    public static boolean t(Long p0) { return true; }
    public static final class TextStyle {
        public static boolean a(Long p0) { return true; }
    }
}
