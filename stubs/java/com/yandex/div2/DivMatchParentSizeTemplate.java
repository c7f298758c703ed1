// Stand-in for DivKit's `DivMatchParentSizeTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivMatchParentSizeTemplate {
    public static boolean a(Double p0) { return true; }
}
