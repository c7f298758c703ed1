// Stand-in for DivKit's `DivTextTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * DivKit's own validators return false for values outside the schema's limits, such as a bad list,
 * string or number, so a template these stubs accept may still be rejected by DivKit.
 */
public final class DivTextTemplate {
    public static boolean A(List p0) { return true; }
    public static boolean C(String p0) { return true; }
    public static boolean D(List p0) { return true; }
    public static boolean F(List p0) { return true; }
    public static boolean G(Long p0) { return true; }
    public static boolean I(List p0) { return true; }
    public static boolean J(List p0) { return true; }
    public static boolean M(List p0) { return true; }
    public static boolean P(List p0) { return true; }
    public static boolean Q(List p0) { return true; }
    public static boolean R(List p0) { return true; }
    public static boolean a(Long p0) { return true; }
    public static boolean c(String p0) { return true; }
    public static boolean d(Long p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean j(Long p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean o(List p0) { return true; }
    public static boolean p(List p0) { return true; }
    public static boolean q(Long p0) { return true; }
    public static boolean r(List p0) { return true; }
    public static boolean s(Double p0) { return true; }
    public static boolean t(List p0) { return true; }
    public static boolean u(List p0) { return true; }
    public static boolean v(List p0) { return true; }
    public static boolean w(Long p0) { return true; }
    public static boolean y(List p0) { return true; }
    public static boolean z(Double p0) { return true; }
    public static final class RangeTemplate {
        public static boolean a(Long p0) { return true; }
        public static boolean b(List p0) { return true; }
        public static boolean c(String p0) { return true; }
        public static boolean e(List p0) { return true; }
        public static boolean f(Long p0) { return true; }
        public static boolean g(Long p0) { return true; }
        public static boolean k(String p0) { return true; }
        public static boolean l(Long p0) { return true; }
    }
    public static final class EllipsisTemplate {
        public static boolean a(List p0) { return true; }
        public static boolean b(List p0) { return true; }
        public static boolean e(List p0) { return true; }
        public static boolean f(List p0) { return true; }
        public static boolean g(String p0) { return true; }
        public static boolean h(List p0) { return true; }
    }
    public static final class ImageTemplate {
        public static boolean b(Long p0) { return true; }
    }
}
