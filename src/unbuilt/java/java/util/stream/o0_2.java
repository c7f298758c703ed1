package java.util.stream;

import java.util.function.DoubleToLongFunction;
import java.util.function.LongBinaryOperator;

/**
 * Adds two longs, or converts a double through DoublePipeline.h.
 */
public final class o0_2 implements DoubleToLongFunction, LongBinaryOperator {
       @Override
       public final long applyAsLong(long l,long l2) {
             // Plain long addition wraps on overflow: Long.MAX_VALUE + 1 gives Long.MIN_VALUE.
             return   l + l2 ;
    }
    
    @Override
    public final long applyAsLong(double d) {
            return DoublePipeline.h(d);
    }
}
