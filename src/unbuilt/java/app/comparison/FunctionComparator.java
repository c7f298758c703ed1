/*
 * Turns a two-argument Kotlin function into a java.util.Comparator: compare() passes both objects
 * to the function and reads its numeric result as the ordering. Each of the other Comparator
 * default methods is routed to a static helper in java.util.h, with this comparator as the first
 * argument.
 */
package app.comparison;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final Function2 function;

    public FunctionComparator(Sorting.CompareFunction function2) {
        this.function = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The function must return a Number. For example, -1 orders obj before obj2, 0 ties them
        // and 1 orders obj after obj2. A null result throws NullPointerException and a non-Number
        // result throws ClassCastException.
        return ((Number) this.function.invoke(obj, obj2)).intValue();
    }

    @Override
    public final Comparator reversed() {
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
