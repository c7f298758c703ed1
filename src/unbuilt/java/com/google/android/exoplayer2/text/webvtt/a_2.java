/*
 * Orders WebvttCueParser.Element objects by returning what the static WebvttCueParser.Element.a
 * gives for the two arguments, with no state of its own. Every other method uses this instance
 * only by passing it, with its arguments, to a static helper in h, and returns that helper's
 * result as is.
 */
package com.google.android.exoplayer2.text.webvtt;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.h;

public final class a_2 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // An argument that is not an Element gets past the raw signature and fails here with
        // ClassCastException, while null passes the cast and reaches the delegate.
        return WebvttCueParser.Element.a((WebvttCueParser.Element) first, (WebvttCueParser.Element) second);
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
