// Stand-in for DivKit's `DivInputValidatorExpression` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

public final class DivInputValidatorExpression {
    public static boolean a(String p0) { return true; }
    public static boolean b(String p0) { return true; }
    public static boolean c(String p0) { return true; }
}
