// Stand-in for DivKit's `DivState` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivState {
    public static boolean b(List p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean e(String p0) { return true; }
    public static boolean f(Long p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean k(String p0) { return true; }
    public static boolean m(List p0) { return true; }
    public static boolean p(List p0) { return true; }
    public static boolean q(Long p0) { return true; }
}
