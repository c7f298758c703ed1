// Stand-in for DivKit's `DivChangeBoundsTransitionTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivChangeBoundsTransitionTemplate {
    public static boolean b(Long p0) { return true; }
}
