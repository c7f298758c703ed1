// Stand-in for DivKit's `DivFixedCount` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivFixedCount {
    public static boolean b(Long p0) { return true; }
}
