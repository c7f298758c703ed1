/*
 * BinaryOperator that holds a BiConsumer and hands it, together with both operands, to
 * IntPipeline.e, returning whatever that produces.
 */
package java.util.stream;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class k1_2 implements BinaryOperator {
    /**
     * Captured at construction and passed along on every apply; never replaced.
     */
    public final BiConsumer c;

    public k1_2(BiConsumer biConsumer) {
        this.c = biConsumer;
    }

    @Override
    public final BiFunction andThen(Function function) {
        return CompositionDefaults.BiFunctionCombinators.andThen(this, function);
    }

    @Override
    public final Object apply(Object object, Object object2) {
        return IntPipeline.e(this.c, object, object2);
    }

}
