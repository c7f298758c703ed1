// Stand-in for DivKit's `DivVideoSourceTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivVideoSourceTemplate {
    public static final class ResolutionTemplate {
        public static boolean a(Long p0) { return true; }
        public static boolean c(Long p0) { return true; }
        public static boolean d(Long p0) { return true; }
    }
}
