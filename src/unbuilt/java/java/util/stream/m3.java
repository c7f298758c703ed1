package java.util.stream;

import java.util.function.IntConsumer;

/**
 * IntConsumer that passes each value to the static StreamSpliterators.SliceSpliterator.OfInt.a; it
 * holds no state, so one instance can be reused freely.
 */
public final class m3 implements IntConsumer {
    @Override
    public final void accept(int value) {
        StreamSpliterators.SliceSpliterator.OfInt.a(value);
    }
    
    @Override
    public final IntConsumer andThen(IntConsumer intConsumer) {
        return CompositionDefaults.IntConsumerCombinators.andThen(this, intConsumer);
    }

}
