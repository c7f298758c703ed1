package java.util.stream;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/**
 * Combiner that joins two long nodes into a Nodes.ConcNode.OfLong, left operand first; both
 * arguments must be Node.OfLong or the casts throw.
 */
public final class m2 implements BinaryOperator {
    @Override
    public final BiFunction andThen(Function function) {
        return CompositionDefaults.BiFunctionCombinators.andThen(this, function);
    }

    @Override
    public final Object apply(Object object, Object object2) {
       return new Nodes.ConcNode.OfLong((Node.OfLong)object, (Node.OfLong)object2);
    }
}
