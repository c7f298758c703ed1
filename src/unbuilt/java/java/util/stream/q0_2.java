/*
 * Stateless object that feeds doubles into a double array through DoublePipeline.i and longs into
 * a LongSummaryStatistics; as a Supplier it returns a new HashMap.
 */
package java.util.stream;

import java.util.HashMap;
import java.util.LongSummaryStatistics;
import java.util.function.ObjDoubleConsumer;
import java.util.function.ObjLongConsumer;
import java.util.function.Supplier;

public final class q0_2 implements ObjDoubleConsumer, Supplier,
        ObjLongConsumer {

    @Override
    public final void accept(Object object, double value) {
        DoublePipeline.i((double[]) object, value);
    }

    @Override
    public final Object get() {
        // Each call returns a separate empty map, so results are never shared between callers.
        return new HashMap<>();
    }

    /**
     * The first argument must be a LongSummaryStatistics; it is updated in place.
     */
    @Override
    public final void accept(Object object, long value) {
        ((LongSummaryStatistics) object).accept(value);
    }

}
