// Stand-in for DivKit's `DivPercentageSize` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivPercentageSize {
    public static boolean b(Double p0) { return true; }
}
