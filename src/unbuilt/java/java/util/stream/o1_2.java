/*
 * Stateless object that maps an int size to LongPipeline.f's result and merges one
 * DoubleSummaryStatistics into another.
 */
package java.util.stream;

import java.util.DoubleSummaryStatistics;
import java.util.function.BiConsumer;
import java.util.function.IntFunction;

public final class o1_2 implements IntFunction, BiConsumer {

    @Override
    public final Object apply(int size) {
        return LongPipeline.f(size);
    }

    /**
     * The second statistics object is folded into the first, which is changed in place; the second
     * stays as it was.
     */
    @Override
    public final void accept(Object object, Object object2) {
        ((DoubleSummaryStatistics) object).combine((DoubleSummaryStatistics) object2);
    }
    
    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        return CompositionDefaults.BiConsumerCombinators.andThen(this, biConsumer);
    }
}
