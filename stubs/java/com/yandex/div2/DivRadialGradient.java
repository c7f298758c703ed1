// Stand-in for DivKit's `DivRadialGradient` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivRadialGradient {
    public static boolean a(List p0) { return true; }
}
