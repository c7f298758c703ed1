// Stand-in for DivKit's `JsonParserKt` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div.internal.parser;

import java.util.List;

public final class JsonParserKt {
    public static boolean a(List p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean e(Object p0) { return true; }
    public static boolean l(Object p0) { return true; }
}
