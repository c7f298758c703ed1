/*
 * Compares two lists through DefaultTrackSelector.VideoTrackInfo.compareSelections and returns its
 * result unchanged, while i_2.java and b_2.java do the same with AudioTrackInfo and TextTrackInfo.
 * The class has no state, and the reversed and thenComparing overrides build nothing themselves:
 * they pass this instance and their arguments to static helpers in h.
 */
package com.google.android.exoplayer2.trackselection;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.h;

public final class g_2 implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // The raw cast checks only that each argument is a List. The elements reach
        // compareSelections unchecked, so their type is that method's concern.
        return DefaultTrackSelector.VideoTrackInfo.compareSelections((List) first, (List) second);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        return h.a(this);
    }

    @Override // java.util.Comparator
    public final Comparator thenComparing(Comparator comparator) {
        return h.b(this, comparator);
    }

    @Override // java.util.Comparator
    public final Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return h.e(this, toDoubleFunction);
    }

    @Override // java.util.Comparator
    public final Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return h.f(this, toIntFunction);
    }

    @Override // java.util.Comparator
    public final Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return h.g(this, toLongFunction);
    }

    @Override // java.util.Comparator
    public final Comparator thenComparing(Function function) {
        return h.c(this, function);
    }

    @Override // java.util.Comparator
    public final Comparator thenComparing(Function function, Comparator comparator) {
        return h.d(this, function, comparator);
    }
}
