// Stand-in for DivKit's `DivTimerTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivTimerTemplate {
    public static boolean a(String p0) { return true; }
    public static boolean b(Long p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(String p0) { return true; }
    public static boolean h(String p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean l(Long p0) { return true; }
}
