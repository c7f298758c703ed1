/*
 * DoubleConsumer that passes each value to the static
 * StreamSpliterators.SliceSpliterator.OfDouble.a; it holds no state, so one instance can be reused
 * freely.
 */
package java.util.stream;

import java.util.function.DoubleConsumer;

public final class l3 implements DoubleConsumer {
    @Override
    public final void accept(double d) {
        StreamSpliterators.SliceSpliterator.OfDouble.a(d);
    }
    
    @Override
    public final DoubleConsumer andThen(DoubleConsumer doubleConsumer) {
        return CompositionDefaults.DoubleConsumerCombinators.andThen(this, doubleConsumer);
    }

}
