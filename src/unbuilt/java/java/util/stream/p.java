/*
 * BinaryOperator that merges two Collectors.Partition objects by passing them, with a stored
 * BinaryOperator, to Collectors.e, and returns that result.
 */
package java.util.stream;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class p implements BinaryOperator {
    /**
     * Operator fixed at construction; it is given to Collectors.e on every merge, left partition
     * before right.
     */
    public final BinaryOperator c;

    public p(BinaryOperator binaryOperator) {
        this.c = binaryOperator;
    }

    @Override
    public final BiFunction andThen(Function function) {
        return CompositionDefaults.BiFunctionCombinators.andThen(this, function);
    }

    @Override
    public final Object apply(Object object, Object object2) {
        Collectors.Partition partition = (Collectors.Partition) object;
        Collectors.Partition partition2 = (Collectors.Partition) object2;
        return Collectors.e(this.c, partition, partition2);
    }

}
