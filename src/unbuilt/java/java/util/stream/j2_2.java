/*
 * Stateless object filling three roles. It feeds ints into an IntSummaryStatistics, creates a
 * double node builder from a long size, and combines two Lists through Collectors.f.
 */
package java.util.stream;

import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.LongFunction;
import java.util.function.ObjIntConsumer;

public final class j2_2 implements LongFunction,
        ObjIntConsumer,
        BinaryOperator {

    /**
     * The first argument must be an IntSummaryStatistics; it is updated in place with the value.
     */
    @Override
    public void accept(Object object, int value) {
        ((IntSummaryStatistics) object).accept(value);
    }

    @Override
    public BiFunction andThen(Function function) {
        return CompositionDefaults.BiFunctionCombinators.andThen(this, function);
    }

    @Override
    public Object apply(long size) {
        // The long is passed unchanged to Nodes.doubleBuilder as its size argument.
        return Nodes.doubleBuilder(size);
    }

    @Override
    public Object apply(Object object, Object object2) {
        // Both arguments are cast to List before Collectors.f combines them, and its result is
        // returned.
        return Collectors.f((List) object, (List) object2);
    }

}
