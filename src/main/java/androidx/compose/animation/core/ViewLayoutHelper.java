/*
 * Builds RelativeLayout params with one rule, joins strings with a number, and sends built
 * messages to two loggers.
 */
package androidx.compose.animation.core;

import android.widget.RelativeLayout;

import com.google.android.exoplayer2.util.Log;
import com.ironsource.sdk.utils.Logger;

/**
 * Helpers for layout params, string building and logging.
 */
public final class ViewLayoutHelper {

    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        // The one-argument addRule takes a rule that needs no anchor view.
        lp.addRule(rule);
        return lp;
    }

    /**
     * Example: ("id", 7, ':') yields "id7:".
     */
    public static String formatStringWithChar(String prefix, int value, char suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String, so the caller can keep appending.
     */
    public static StringBuilder buildLongString(String str, long j, String s2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        sb.append(s2);
        return sb;
    }

    /**
     * The tag comes last. The logged text is message followed by code, so ("retry ", 3) logs
     * "retry 3".
     */
    public static void logWarning(String message, int code, String tag) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(code);
        Log.w(tag, sb.toString());
    }

    /**
     * s3 is used only as the tag, and the text is str, s1 and s2 joined.
     */
    public static void logInfo(String str, String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(s1);
        sb.append(s2);
        Logger.i(s3, sb.toString());
    }
}
