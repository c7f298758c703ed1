// Stand-in for DivKit's `JsonTemplateParserKt` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div.internal.parser;

import java.util.List;

public final class JsonTemplateParserKt {
    public static boolean a(List p0) { return true; }
    public static boolean c(com.yandex.div.json.JSONSerializable p0) { return true; }
    public static boolean d(List p0) { return true; }
    public static boolean f(List p0) { return true; }
    public static boolean g(String p0) { return true; }
    public static boolean i(List p0) { return true; }
    public static boolean j(List p0) { return true; }
    public static boolean l(Object p0) { return true; }
    public static boolean m(Object p0) { return true; }
    public static boolean q(List p0) { return true; }
    public static boolean s(List p0) { return true; }
    public static boolean t(Object p0) { return true; }
}
