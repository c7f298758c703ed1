// Stand-in for DivKit's `DivActionArrayRemoveValue` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivActionArrayRemoveValue {
    public static boolean b(String p0) { return true; }
}
