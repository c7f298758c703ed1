// Stand-in for DivKit's `DivAspect` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivAspect {
    public static boolean a(Double p0) { return true; }
}
