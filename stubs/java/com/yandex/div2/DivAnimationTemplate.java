// Stand-in for DivKit's `DivAnimationTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivAnimationTemplate {
    public static boolean c(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean e(Long p0) { return true; }
}
