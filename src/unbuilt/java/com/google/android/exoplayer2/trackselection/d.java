/*
 * Compares two Integer values by returning the result of the static DefaultTrackSelector.a, while
 * c.java takes the same inputs but calls DefaultTrackSelector.f. There are no fields, and reversed
 * and every thenComparing overload only hand this instance and their arguments to static helpers
 * in h.
 */
package com.google.android.exoplayer2.trackselection;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.h;

public final class d implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Any argument that is not an Integer throws ClassCastException at the cast, and a null
        // one passes it and reaches DefaultTrackSelector.a.
        return DefaultTrackSelector.a((Integer) first, (Integer) second);
    }

    @Override
    public final Comparator reversed() {
        return h.a(this);
    }

    @Override
    public final Comparator thenComparing(Comparator comparator) {
        return h.b(this, comparator);
    }

    @Override
    public final Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return h.e(this, toDoubleFunction);
    }

    @Override
    public final Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return h.f(this, toIntFunction);
    }

    @Override
    public final Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return h.g(this, toLongFunction);
    }

    @Override
    public final Comparator thenComparing(Function function) {
        return h.c(this, function);
    }

    @Override
    public final Comparator thenComparing(Function function, Comparator comparator) {
        return h.d(this, function, comparator);
    }
}
