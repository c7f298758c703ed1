// Stand-in for DivKit's `DivText` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * DivKit's own validators return false for values outside the schema's limits, so data that passes
 * these may still fail in DivKit.
 */
public final class DivText {
    public static boolean A(List p0) { return true; }
    public static boolean B(Long p0) { return true; }
    public static boolean C(Long p0) { return true; }
    public static boolean E(List p0) { return true; }
    public static boolean F(List p0) { return true; }
    public static boolean b(List p0) { return true; }
    public static boolean c(Long p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean i(String p0) { return true; }
    public static boolean l(List p0) { return true; }
    public static boolean o(Long p0) { return true; }
    public static boolean p(Long p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean r(String p0) { return true; }
    public static boolean t(String p0) { return true; }
    public static boolean u(String p0) { return true; }
    public static boolean v(List p0) { return true; }
    public static boolean x(List p0) { return true; }
    public static boolean z(Long p0) { return true; }
    public static final class Range {
        public static boolean b(Long p0) { return true; }
        public static boolean e(Long p0) { return true; }
        public static boolean f(Long p0) { return true; }
        public static boolean i(Long p0) { return true; }
        public static boolean j(Long p0) { return true; }
        public static boolean k(String p0) { return true; }
        public static boolean l(List p0) { return true; }
    }
    public static final class Ellipsis {
        public static boolean c(List p0) { return true; }
        public static boolean d(List p0) { return true; }
        public static boolean e(List p0) { return true; }
    }
    public static final class Image {
        public static boolean a(Long p0) { return true; }
    }
}
