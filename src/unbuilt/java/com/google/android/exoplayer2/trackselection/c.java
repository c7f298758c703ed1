/*
 * Compares two Integer values by returning what the static DefaultTrackSelector.f gives for them.
 * d.java in this package takes the same Integer inputs but calls DefaultTrackSelector.a, so the
 * class chosen decides which static sets the order. The composing methods pass this instance and
 * their arguments to static helpers in h.
 */
package com.google.android.exoplayer2.trackselection;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.h;

public final class c implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // A null argument survives the Integer cast and is handed to DefaultTrackSelector.f as
        // null.
        return DefaultTrackSelector.f((Integer) first, (Integer) second);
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
