// Stand-in for DivKit's `DivImageBackground` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivImageBackground {
    public static boolean a(Double p0) { return true; }
    public static boolean b(Double p0) { return true; }
    public static boolean c(List p0) { return true; }
}
