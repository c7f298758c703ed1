// Stand-in for DivKit's `DivSelect` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivSelect {
    public static boolean a(List p0) { return true; }
    public static boolean b(Long p0) { return true; }
    public static boolean c(String p0) { return true; }
    public static boolean e(String p0) { return true; }
    public static boolean g(Long p0) { return true; }
    public static boolean h(Long p0) { return true; }
    public static boolean j(String p0) { return true; }
    public static boolean k(List p0) { return true; }
    public static boolean m(Long p0) { return true; }
    public static boolean n(List p0) { return true; }
    public static boolean o(String p0) { return true; }
    public static boolean p(String p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean w(Long p0) { return true; }
    public static boolean x(List p0) { return true; }
    public static boolean y(List p0) { return true; }
}
