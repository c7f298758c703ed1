/*
 * Combiner that joins two double nodes into a Nodes.ConcNode.OfDouble, left operand first; both
 * arguments must be Node.OfDouble or the casts throw.
 */
package java.util.stream;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class k2 implements BinaryOperator {
    @Override
    public final BiFunction andThen(Function function) {
        return CompositionDefaults.BiFunctionCombinators.andThen(this, function);
    }

    @Override
    public final Object apply(Object object, Object object2) {
       return new Nodes.ConcNode.OfDouble((Node.OfDouble)object, (Node.OfDouble)object2);
    }
}
