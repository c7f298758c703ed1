// Stand-in for DivKit's `BoolVariable` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class BoolVariable {
    public static boolean a(String p0) { return true; }
}
