/*
 * Computes a scaled difference and builds log text from a prefix and a value.
 */
package androidx.compose.ui.graphics;

import com.applovin.exoplayer2.l.q;
import com.google.android.exoplayer2.util.Log;

public final class LogFormatHelper {

    public static float computeScaledDifference(float base, float multiplier, float end, float progress) {
        // Example: base 2, multiplier 3, end 10 and progress 0.5 give 0.5 * (10 - 6) = 2.
        float difference = end - (base * multiplier);
        return progress * difference;
    }

    public static void logIntMessage(String prefix, int value, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        // q.c receives the tag first, then the built text.
        q.c(tag, sb.toString());
    }

    public static void logMessageWarning(String prefix, String message, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(message);
        Log.w(tag, sb.toString());
    }
}
