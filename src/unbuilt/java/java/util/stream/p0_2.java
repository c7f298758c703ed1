/*
 * One object serving as a Supplier, an IntFunction and a Function. Its mode number changes only
 * get, while the int function always returns SliceOps.a and the object function passes a long
 * array to Collectors.a0.
 */
package java.util.stream;

import java.util.DoubleSummaryStatistics;
import java.util.LongSummaryStatistics;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Supplier;

public final class p0_2 implements Supplier, IntFunction, Function {
    /**
     * Mode read by get only; set once.
     */
    public final int c;

    public p0_2(int n) {
        this.c = n;
    } 

    @Override
    public final Function andThen(Function function) {
        return CompositionDefaults.FunctionCombinators.andThen(this, function);
    }

    @Override
    public final Object apply(int size) {
        return SliceOps.a(size);
    }

    @Override
    public final Function compose(Function function) {
        return CompositionDefaults.FunctionCombinators.compose(this, function);
    }

    @Override
    public final Object get() {
        // 0 yields DoublePipeline.m and 2 a new DoubleSummaryStatistics. Any other value,
        // including 1, falls through to a new LongSummaryStatistics.
        switch (this.c) {
            case 0: {
                return DoublePipeline.m();
            }
            case 2: {
                return new DoubleSummaryStatistics();
            }
        }
        return new LongSummaryStatistics();
    }

    @Override
    public final Object apply(Object object) {
        // The input must be a long array or this cast throws.
        return Collectors.a0((long[])object);
    }
}
