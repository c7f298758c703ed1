package androidx.compose.foundation;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.compose.ui.unit.Dp;

/**
 * Small helpers for Compose text span and style setup.
 */
public final class SpanStyleHelper {

    /**
     * Adds an offset to the hash of a {@link androidx.compose.ui.unit.Dp} value and multiplies
     * the sum by the given factor.
     */
    public static int hashDpScaled(float a, int b, int hash) {
        // E.g. hash code 10, b 3, hash 31 gives 403; int overflow wraps silently.
        return (Dp.hashCode_impl(a) + b) * hash;
    }

    /**
     * Applies a {@link android.text.style.StyleSpan} over the given range of a
     * {@link SpannableStringBuilder}.
     */
    public static void applyStyleSpan(int style, SpannableStringBuilder sb, int start, int end, int flags) {
        sb.setSpan(new StyleSpan(style), start, end, flags);
    }
}
