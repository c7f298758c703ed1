/*
 * Stateless object filling five roles. It maps an int through ReferencePipeline.e, feeds doubles
 * into a DoubleSummaryStatistics and supplies a new IntSummaryStatistics. It also boxes a long and
 * combines two objects through Collectors.B.
 */
package java.util.stream;

import java.util.DoubleSummaryStatistics;
import java.util.IntSummaryStatistics;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.LongFunction;
import java.util.function.ObjDoubleConsumer;
import java.util.function.Supplier;

public final class p2 implements 
        IntFunction, 
        Supplier,
        ObjDoubleConsumer, 
        LongFunction,
        BinaryOperator 
{
    @Override
    public Object apply(int size) {
        return ReferencePipeline.e(size);
    }
    
    /**
     * The first argument must be a DoubleSummaryStatistics; it is updated in place.
     */
    @Override
    public void accept(Object object, double value) {
        ((DoubleSummaryStatistics) object).accept(value);
    }
     
    @Override
    public Object get() {
        // Each call returns a fresh, empty statistics object, so two callers never share one.
        return new IntSummaryStatistics();
    }
    
    @Override
    public Object apply(long value) {
        // The long is autoboxed unchanged, so 42 comes back as a Long holding 42.
        return value;
    }

    @Override
    public Object apply(Object object, Object object2) {
        // Both operands are passed uncast, left first, and Collectors.B's result is returned.
        return Collectors.B(object,object2);
    }
    
    @Override
    public BiFunction andThen(Function function) {
        return CompositionDefaults.BiFunctionCombinators.andThen(this, function);
    }

}
