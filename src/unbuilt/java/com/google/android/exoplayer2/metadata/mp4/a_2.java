/*
 * Orders SlowMotionData.Segment objects by passing every compare call to the static
 * SlowMotionData.Segment.a, and keeps no state, so one instance can be shared. The composing
 * methods compute nothing themselves: each passes this instance and its arguments to a static
 * helper in h and returns what that helper builds.
 */
package com.google.android.exoplayer2.metadata.mp4;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.h;

public final class a_2 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both casts run before the delegate, so an argument that is not a Segment throws
        // ClassCastException.
        return SlowMotionData.Segment.a((SlowMotionData.Segment) first, (SlowMotionData.Segment) second);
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
