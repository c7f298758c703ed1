/*
 * Orders Format objects by delegating to the static BaseTrackSelection.a, so a change to that
 * method changes every ordering built on this comparator. No state is kept, and the composing
 * methods only pass this instance and their arguments to static helpers in h and return the
 * result.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.h;

public final class a_2 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast first, so anything other than a Format fails with
        // ClassCastException at this call.
        return BaseTrackSelection.a((Format) first, (Format) second);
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
