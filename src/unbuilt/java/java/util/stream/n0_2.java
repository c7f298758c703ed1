/*
 * BiConsumer whose action depends on a mode number: 0 combines two double arrays through
 * DoublePipeline.e, 1 combines two long arrays through LongPipeline.d, and any other value adds
 * the second argument to a Collection.
 */
package java.util.stream;

import java.util.Collection;
import java.util.function.BiConsumer;

public final class n0_2 implements BiConsumer {
    /**
     * Mode read on each accept; set once by the constructor.
     */
    public final int c;

    public n0_2(int n) {
        this.c = n;
    }

    @Override
    public final void accept(Object object, Object object2) {
        switch (this.c) {
            case 0:
                DoublePipeline.e((double[]) object, (double[]) object2);
                return;
            case 1:
                LongPipeline.d((long[]) object, (long[]) object2);
                return;
            // Every value other than 0 or 1 lands here, so for example mode 2 or -1 treats the
            // first argument as a Collection.
            default:
                ((Collection)object).add(object2);
                return;
        }
    }
    
    
    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        // All three branches build the same composition, so the mode does not change what andThen
        // returns.
        switch (this.c) {
            case 0:
                return CompositionDefaults.BiConsumerCombinators.andThen(this, biConsumer);
            case 1:
                return CompositionDefaults.BiConsumerCombinators.andThen(this, biConsumer);
            default:
                return CompositionDefaults.BiConsumerCombinators.andThen(this, biConsumer);
        }
    }
    
}
