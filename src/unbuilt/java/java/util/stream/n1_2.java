/*
 * Stateless object holding two functions and a static helper. Doubles are boxed unchanged, longs
 * are mapped through LongPipeline.i, and the static method forks a task.
 */
package java.util.stream;

import java.util.function.DoubleFunction;
import java.util.function.LongUnaryOperator;

public final class n1_2 implements LongUnaryOperator, DoubleFunction {
    
    @Override
    public Object apply(double value) {
        // The double is autoboxed, so 2.5 comes back as a Double holding 2.5.
        return value;
    }
    
    @Override
    public long applyAsLong(long l) {
        // The result is whatever LongPipeline.i returns for the input.
        return LongPipeline.i(l);
    }
    
    @Override
    public LongUnaryOperator andThen(LongUnaryOperator longUnaryOperator) {
        return CompositionDefaults.LongUnaryOperatorCombinators.andThen(this, longUnaryOperator);
    }
    
    @Override
    public LongUnaryOperator compose(LongUnaryOperator longUnaryOperator) {
        return CompositionDefaults.LongUnaryOperatorCombinators.compose(this, longUnaryOperator);
    }
    
    /**
     * Calls fork on the given task and returns without waiting for it.
     */
    public static void a(AbstractTask task) {
        task.fork();
    }
}
