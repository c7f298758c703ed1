// Stand-in for DivKit's `DivBlurTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivBlurTemplate {
    public static boolean a(Long p0) { return true; }
}
