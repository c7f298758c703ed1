// Stand-in for DivKit's `DivStateTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

/**
 * Every check, the two in the nested StateTemplate among them, returns true for any argument, null
 * included, whereas DivKit's can return false.
 */
public final class DivStateTemplate {
    public static boolean a(List p0) { return true; }
    public static boolean b(List p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean l(String p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean o(List p0) { return true; }
    public static boolean p(List p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean s(List p0) { return true; }
    public static boolean t(List p0) { return true; }
    public static boolean u(String p0) { return true; }
    public static boolean w(String p0) { return true; }
    public static boolean x(List p0) { return true; }
    public static final class StateTemplate {
        public static boolean a(List p0) { return true; }
        public static boolean b(List p0) { return true; }
    }
}
