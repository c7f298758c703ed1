// Stand-in for DivKit's `DivSelectTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * Every check answers true whatever it receives, including null, an empty String or an empty List,
 * whereas DivKit's own validators can answer false.
 */
public final class DivSelectTemplate {
    public static boolean A(String p0) { return true; }
    public static boolean C(Long p0) { return true; }
    public static boolean E(Long p0) { return true; }
    public static boolean F(List p0) { return true; }
    public static boolean G(List p0) { return true; }
    public static boolean H(List p0) { return true; }
    public static boolean a(String p0) { return true; }
    public static boolean b(Long p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean n(String p0) { return true; }
    public static boolean o(Double p0) { return true; }
    public static boolean q(String p0) { return true; }
    public static boolean t(List p0) { return true; }
    public static boolean u(List p0) { return true; }
    public static boolean v(List p0) { return true; }
    public static boolean w(Long p0) { return true; }
    public static boolean x(List p0) { return true; }
    public static boolean z(List p0) { return true; }
}
