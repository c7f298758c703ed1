// Stand-in for DivKit's `FieldKt` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div.internal.template;

import java.util.List;

public final class FieldKt {
    public static boolean a(List p0) { return true; }
    public static boolean b(List p0) { return true; }
    public static boolean c(List p0) { return true; }
    public static boolean d(List p0) { return true; }
}
