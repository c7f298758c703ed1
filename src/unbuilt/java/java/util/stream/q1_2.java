/*
 * BinaryOperator that holds a BiConsumer and hands it, together with both operands, to
 * LongPipeline.g, returning whatever that produces.
 */
package java.util.stream;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class q1_2 implements BinaryOperator {
    
     public q1_2(BiConsumer ownBiConsumer) {
        this.c = ownBiConsumer;
    }
    
    /**
     * Set by the constructor and passed unchanged on every apply.
     */
    public final BiConsumer c;

    @Override
    public final BiFunction andThen(Function function) {
        return CompositionDefaults.BiFunctionCombinators.andThen(this, function);
        }

    @Override
    public final Object apply(Object object, Object object2) {
        return LongPipeline.g(this.c, object, object2);
        }
    
}
