// Stand-in for DivKit's `DivActionSetVariableTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivActionSetVariableTemplate {
    public static boolean b(String p0) { return true; }
}
