/*
 * Stateless object that feeds doubles into a double array through DoublePipeline.g and longs into
 * a long array through LongPipeline.e. As a Supplier it returns Collectors.l.
 */
package java.util.stream;

import java.util.function.ObjDoubleConsumer;
import java.util.function.ObjLongConsumer;
import java.util.function.Supplier;

public final class m0_2 implements ObjDoubleConsumer, ObjLongConsumer, Supplier 
{    
    @Override
    public final void accept(Object object, double value) {
        // The first argument must be a double array; the long overload below expects a long array
        // instead.
        DoublePipeline.g((double[]) object, value);
    }

    @Override
    public final Object get() {
        return Collectors.l();
    }

    @Override
    public final void accept(Object object, long value) {
        LongPipeline.e((long[]) object, value);
        }

}
