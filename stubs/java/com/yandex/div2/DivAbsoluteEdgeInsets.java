// Stand-in for DivKit's `DivAbsoluteEdgeInsets` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivAbsoluteEdgeInsets {
    public static boolean g(Long p0) { return true; }
    public static boolean h(Long p0) { return true; }
}
