// Stand-in for DivKit's `DivDataTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivDataTemplate {
    public static boolean a(List p0) { return true; }
    public static boolean b(List p0) { return true; }
    public static boolean c(String p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean e(List p0) { return true; }
    public static boolean g(List p0) { return true; }
    public static boolean h(List p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean j(List p0) { return true; }
}
