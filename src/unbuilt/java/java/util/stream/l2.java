/*
 * Combiner that joins two int nodes into a Nodes.ConcNode.OfInt, left operand first; both
 * arguments must be Node.OfInt or the casts throw.
 */
package java.util.stream;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class l2 implements BinaryOperator {
    @Override
    public final BiFunction andThen(Function function) {
        return CompositionDefaults.BiFunctionCombinators.andThen(this, function);
    }

    @Override
    public final Object apply(Object object, Object object2) {
       return new Nodes.ConcNode.OfInt((Node.OfInt)object, (Node.OfInt)object2);
    }
}
