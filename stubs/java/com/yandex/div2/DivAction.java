// Stand-in for DivKit's `DivAction` (DivKit is not served): only the validators that the merged validator classes call; each lets every value pass.
package com.yandex.div2;

import java.util.List;

public final class DivAction {
    public static boolean a(List p0) { return true; }
    public static final class MenuItem {
        public static boolean b(String p0) { return true; }
        public static boolean c(List p0) { return true; }
    }
}
