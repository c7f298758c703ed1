// Stand-in for DivKit's `DivTextRangeBorderTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivTextRangeBorderTemplate {
    public static boolean b(Long p0) { return true; }
}
