/*
 * Combiner that joins two Nodes into a Nodes.ConcNode, left first; as a Supplier it returns
 * Collectors.i0.
 */
package java.util.stream;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;

public final class o2 implements BinaryOperator, Supplier {

    @Override
    public BiFunction andThen(Function function) {
        return CompositionDefaults.BiFunctionCombinators.andThen(this, function);
    }

    @Override
    public Object apply(Object object, Object object2) {
        // Both arguments must be Node; the new node keeps the left operand's elements before the
        // right's.
        return new Nodes.ConcNode<>((Node)object, (Node)object2);
    }

    @Override
    public Object get() {
        return Collectors.i0();
    }

}
