// Stand-in for DivKit's `DivTabsTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivTabsTemplate {
    public static boolean b(List p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean m(Long p0) { return true; }
    public static boolean n(List p0) { return true; }
    public static boolean o(List p0) { return true; }
    public static boolean p(String p0) { return true; }
    public static boolean q(String p0) { return true; }
    public static boolean r(Long p0) { return true; }
    public static boolean s(List p0) { return true; }
    public static boolean t(Long p0) { return true; }
    public static boolean u(List p0) { return true; }
    public static boolean v(List p0) { return true; }
    public static boolean w(List p0) { return true; }
    public static final class TabTitleStyleTemplate {
        public static boolean b(String p0) { return true; }
        public static boolean c(Long p0) { return true; }
        public static boolean e(Long p0) { return true; }
        public static boolean g(Long p0) { return true; }
        public static boolean k(Long p0) { return true; }
        public static boolean l(Long p0) { return true; }
    }
}
