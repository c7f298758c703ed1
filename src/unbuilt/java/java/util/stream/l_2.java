/*
 * BiConsumer that accumulates into a ConcurrentMap. It keeps a Function, a Supplier and a
 * BiConsumer and hands all three, with the map and the element, to Collectors.s.
 */
package java.util.stream;

import java.util.concurrent.ConcurrentMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class l_2 implements BiConsumer {
    /**
     * Each of these three is set once by the constructor and passed unchanged on every accept.
     */
    public final Function c;
    public final Supplier d;
    public final BiConsumer e;

    public l_2(Function function, Supplier supplier, BiConsumer biConsumer) {
        this.c = function;
        this.d = supplier;
        this.e = biConsumer;

    }

    @Override
    public final void accept(Object object, Object object2) {
        BiConsumer biConsumer = this.e;
        // The first argument must be a ConcurrentMap; anything else throws here before
        // Collectors.s runs.
        ConcurrentMap concurrentMap = (ConcurrentMap) object;
        Collectors.s(this.c, this.d, biConsumer, concurrentMap, object2);
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        return CompositionDefaults.BiConsumerCombinators.andThen(this, biConsumer);
    }

}
