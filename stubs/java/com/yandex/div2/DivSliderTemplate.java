// Stand-in for DivKit's `DivSliderTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * Each check, including the one in the nested TextStyleTemplate, returns true without reading its
 * argument, whereas DivKit's validators can return false.
 */
public final class DivSliderTemplate {
    public static boolean A(List p0) { return true; }
    public static boolean B(List p0) { return true; }
    public static boolean a(List p0) { return true; }
    public static boolean b(Long p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean k(String p0) { return true; }
    public static boolean m(Long p0) { return true; }
    public static boolean o(List p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean r(List p0) { return true; }
    public static boolean t(List p0) { return true; }
    public static boolean u(List p0) { return true; }
    public static boolean z(List p0) { return true; }
    public static final class TextStyleTemplate {
        public static boolean b(Long p0) { return true; }
    }
}
