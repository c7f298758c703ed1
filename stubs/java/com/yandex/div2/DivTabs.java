// Stand-in for DivKit's `DivTabs` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * All checks, including those in the nested TabTitleStyle and Item, ignore the argument and return
 * true, whereas DivKit's validators can return false.
 */
public final class DivTabs {
    public static boolean a(List p0) { return true; }
    public static boolean c(String p0) { return true; }
    public static boolean e(Double p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean i(Long p0) { return true; }
    public static boolean k(Long p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean n(List p0) { return true; }
    public static boolean o(Double p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static final class TabTitleStyle {
        public static boolean b(Long p0) { return true; }
        public static boolean d(Long p0) { return true; }
        public static boolean i(Long p0) { return true; }
        public static boolean k(String p0) { return true; }
    }
    public static final class Item {
        public static boolean b(String p0) { return true; }
    }
}
