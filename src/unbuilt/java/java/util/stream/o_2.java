/*
 * BiConsumer that accumulates into a Collectors.Partition. It hands a stored BiConsumer and
 * Predicate, the partition and the element to Collectors.L.
 */
package java.util.stream;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

public final class o_2 implements  BiConsumer {
    /**
     * Both fields are set once by the constructor and passed unchanged on every accept.
     */
    public final BiConsumer c;
    public final Predicate d;
    
    public o_2(BiConsumer biConsumer, Predicate predicate) {
        this.c = biConsumer;
        this.d = predicate;
    }

    @Override
    public final void accept(Object object, Object object2) {
        Predicate predicate=this.d;
        // The first argument must be a Collectors.Partition; anything else throws here before
        // Collectors.L runs.
        Collectors.Partition partition =(Collectors.Partition) object;
        Collectors.L(this.c, predicate, partition, object2);
    }
    
    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        return  CompositionDefaults.BiConsumerCombinators.andThen(this, biConsumer);
    }

}
