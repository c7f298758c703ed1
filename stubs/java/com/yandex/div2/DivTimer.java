// Stand-in for DivKit's `DivTimer` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivTimer {
    public static boolean a(Long p0) { return true; }
    public static boolean b(Long p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean f(Long p0) { return true; }
    public static boolean g(String p0) { return true; }
    public static boolean i(Long p0) { return true; }
}
