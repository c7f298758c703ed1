/*
 * Consumer that passes each element to the static StreamSpliterators.SliceSpliterator.OfRef.b; it
 * keeps no state, so one instance can be reused.
 */
package java.util.stream;

import java.util.function.Consumer;

public final class o3 implements Consumer {
    @Override
    public final void accept( Object object) {
        StreamSpliterators.SliceSpliterator.OfRef.b(object);
    }
    
    @Override
    public final Consumer andThen(Consumer consumer) {
        return CompositionDefaults.ConsumerCombinators.andThen(this, consumer);
    }
   
}
