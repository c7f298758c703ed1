// Stand-in for DivKit's `DivActionArrayRemoveValueTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivActionArrayRemoveValueTemplate {
    public static boolean a(String p0) { return true; }
}
