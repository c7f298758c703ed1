/*
 * Replaces x and shifts y of a packed offset, and seeds a string builder with a string.
 */
package androidx.compose.animation;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

public final class IntOffsetHelper {

    public static long offsetY(long offset, int dy, int x) {
        int currentY = IntOffset.getY_impl(offset);
        // Example: offset (5, 10), dy 3 and x 7 give (7, 13). The old x is dropped.
        return IntOffsetKt.IntOffset(x, currentY + dy);
    }

    public static StringBuilder newStringBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }
}
