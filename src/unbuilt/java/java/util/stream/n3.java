/*
 * LongConsumer that passes each value to the static StreamSpliterators.SliceSpliterator.OfLong.a;
 * it holds no state, so one instance can be reused.
 */
package java.util.stream;

import java.util.function.LongConsumer;

public final class n3 implements LongConsumer {
    @Override
    public final void accept(long l) {
        StreamSpliterators.SliceSpliterator.OfLong.a(l);
    }
    
    @Override
    public final LongConsumer andThen(LongConsumer longConsumer) {
        return CompositionDefaults.LongConsumerCombinators.andThen(this, longConsumer);
    }
}
