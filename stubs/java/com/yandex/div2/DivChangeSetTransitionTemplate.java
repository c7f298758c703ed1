// Stand-in for DivKit's `DivChangeSetTransitionTemplate` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivChangeSetTransitionTemplate {
    public static boolean a(List p0) { return true; }
    public static boolean b(List p0) { return true; }
}
