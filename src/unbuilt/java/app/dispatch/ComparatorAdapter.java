/*
 * Presents a Kotlin two-argument function as a java.util.Comparator. compare() does not invoke the
 * function itself; it hands the function and both objects to the static w2.a.a and returns that
 * int unchanged.
 */
package app.dispatch;

import com.chartboost.sdk.impl.w2;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final Function2 function;

    /**
     * Only an instance of the w2.a.a type is accepted here, so the stored Function2 is always of
     * that type even though the field is declared more broadly.
     */
    public ComparatorAdapter(w2.a.a aVar) {
        this.function = aVar;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return w2.a.a(this.function, obj, obj2);
    }

    @Override
    public final Comparator reversed() {
        // Each default Comparator method below passes this adapter, plus its own arguments, to a
        // matching static in java.util.h.
        return java.util.h.a(this);
    }

    @Override
    public final Comparator thenComparing(Comparator comparator) {
        return java.util.h.b(this, comparator);
    }

    @Override
    public final Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return java.util.h.e(this, toDoubleFunction);
    }

    @Override
    public final Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return java.util.h.f(this, toIntFunction);
    }

    @Override
    public final Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return java.util.h.g(this, toLongFunction);
    }

    @Override
    public final Comparator thenComparing(Function function) {
        return java.util.h.c(this, function);
    }

    @Override
    public final Comparator thenComparing(Function function, Comparator comparator) {
        return java.util.h.d(this, function, comparator);
    }
}
