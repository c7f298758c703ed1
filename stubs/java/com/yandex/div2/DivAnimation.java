// Stand-in for DivKit's `DivAnimation` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivAnimation {
    public static boolean a(Long p0) { return true; }
    public static boolean e(List p0) { return true; }
}
